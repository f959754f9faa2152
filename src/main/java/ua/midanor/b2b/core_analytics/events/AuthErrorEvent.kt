package ua.midanor.b2b.core_analytics.events
