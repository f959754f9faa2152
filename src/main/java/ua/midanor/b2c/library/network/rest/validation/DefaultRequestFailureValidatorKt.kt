package ua.midanor.b2c.library.network.rest.validation
