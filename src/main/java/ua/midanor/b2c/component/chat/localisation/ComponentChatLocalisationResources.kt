package ua.midanor.b2c.component.chat.localisation
