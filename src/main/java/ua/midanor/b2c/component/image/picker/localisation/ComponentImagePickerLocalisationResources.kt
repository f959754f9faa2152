package ua.midanor.b2c.component.image.picker.localisation
