package ua.midanor.b2b.feature_orders_kmm.list.mvi
