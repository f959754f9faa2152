package ua.midanor.b2c.core.compose.localisation
