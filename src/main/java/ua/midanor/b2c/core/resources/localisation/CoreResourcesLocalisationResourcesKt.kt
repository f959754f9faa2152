package ua.midanor.b2c.core.resources.localisation
