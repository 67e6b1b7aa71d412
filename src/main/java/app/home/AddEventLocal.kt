package app.home

import app.event.model.EventModel

// --- Actions ---
data class AddEventLocal(val eventModel: EventModel) : HomeAction()
