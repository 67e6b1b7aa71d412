package app.instant

/**
 * Base of the actions InstantEventViewModel.handleAction takes (UpdateToast, UpdateValidateEvent,
 * ReadSettingEvent, LoadInstantEvent). Missing from the tree; the name is the one its subclasses
 * use. It is not app.event.model.EventTypeSerializer, the serializer of EventType.
 */
abstract class EventTypeSerializer
