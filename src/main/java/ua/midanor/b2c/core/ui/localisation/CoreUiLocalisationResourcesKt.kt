package ua.midanor.b2c.core.ui.localisation
