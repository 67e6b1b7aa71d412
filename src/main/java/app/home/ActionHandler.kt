/*
 * Turns event-setting actions from the UI into state flags or navigation. The instance itself is
 * the callback, and invoke passes the constructor's states into handleAction, which chooses a
 * branch by action type. Option actions set one of three flags to true. Limit and filter actions
 * either raise a flag or encode an EventNavigationData as JSON bytes and send them through
 * EventTransport with a route. Guest-number actions first launch a sheet relay in coroutineScope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.event.action.EventAction as EventSettingAction
import app.event.action.FilterAction as FilterClicked
import app.event.action.EnableAction as FirstOptionClicked
import app.event.action.GuestLimitAction as GuestNumberClicked
import app.event.action.PhotoLimitAction as PhotoLimitClicked
import app.event.action.DisableAction as SecondOptionClicked
import app.event.action.ConfirmAction as ThirdOptionClicked
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel as EventNavigationData
import app.routes.FilterSubscriptionRoute as FilterRoute
import weldevex.BundleTarget as GuestNumberRoute
import app.routes.PhotoLimitSubscriptionRoute as PhotoLimitRoute
import transport.EventTransport
import json.JsonUtils
import app.event.EventFlowRelay
import app.event.EventFlowRelay as UpdateEventFlowRelay
import app.event.UpdateEventState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import app.filter.FilterCatalog
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.FilterPhoto

/**
 * kind picks the guest-number branch: 0 allows no selected event and tags navigation EVENT_CREATE,
 * while any other value requires a selected event and tags it CAMERA.
 */
class ActionHandler(
    private val owner: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val actionOneState: MutableState<Boolean>,
    private val actionTwoState: MutableState<Boolean>,
    private val actionThreeState: MutableState<Boolean>,
    private val eventsState: State<UpdateEventState>,
    private val photoLimitState: MutableState<Boolean>,
    private val eventRepository: SheetState,
    private val selectedEventState: State<EventModel?>,
    private val kind  : Int
) : (EventSettingAction) -> Unit {
    /**
     * photoLimitState is passed as limitState, so the photo limit case and the filter case raise
     * the same flag.
     */
    override fun invoke(action: EventSettingAction) {
        handleAction(action,owner,eventsState,photoLimitState,eventRepository,selectedEventState)
    }

    private fun handleAction(
        action: EventSettingAction,
        navigator: NavHostController,
        eventState: State<UpdateEventState>,
        limitState: MutableState<Boolean>,
        sheetState: SheetState,
        selectedState: State<EventModel?>
    ) {
        // The three option actions only set their flag to true, and nothing here resets them.
        when (action) {
            is FirstOptionClicked -> actionOneState.value = true
            is SecondOptionClicked -> actionTwoState.value = true
            is ThirdOptionClicked -> actionThreeState.value = true
            is PhotoLimitClicked -> {
                // Exactly 999999 photos per person raises the limit flag instead of navigating,
                // and any other value, 0 included, opens the photo limit route.
                if(eventState.value.event.photoPerPerson== 999999){
                    limitState.value=true
                }else{
                    val data = EventNavigationData(eventState.value.event, true, "CAMERA", "USER_ACTION")
                    val bytes = JsonUtils.json.encodeToString(EventNavigationData.serializer(), data).toByteArray()
                    EventTransport.send(navigator, PhotoLimitRoute, bytes)
                }
            }
            is GuestNumberClicked -> {
                if (kind == 0) {
                    // The relay is launched but not awaited, so the navigation below starts
                    // without waiting for it.
                    coroutineScope.launch(block = EventFlowRelay(sheetState))

                    val value = selectedState.value
                    var data: EventNavigationData? = null
                    if (value != null) {
                        // Example: a selected instant event gives path guest_number_instant_event,
                        // and every other type keeps the schedule path.
                        var path ="guest_number_schedule_event"
                        if( value.type ==EventType.instant){
                            path ="guest_number_instant_event"
                        }
                        data = EventNavigationData(value, true, "EVENT_CREATE", path)
                    }

                    // The nullable serializer encodes a missing selection as JSON null, so the
                    // route still opens with no event.
                    val bytes = JsonUtils.json.encodeToString(EventNavigationData.serializer().nullable, data).toByteArray()
                    EventTransport.send(navigator, GuestNumberRoute, bytes)
                } else {
                    // UpdateEventFlowRelay is an import alias of EventFlowRelay, so this launches
                    // the same relay type as the kind 0 branch.
                    coroutineScope.launch(block = UpdateEventFlowRelay(sheetState))

                    val value = selectedState.value
                    var path ="guest_number_schedule_event"
                    // This branch requires a selected event and has no null fallback, unlike kind
                    // 0.
                    if( selectedState.value!!.type ==EventType.instant){
                        path ="guest_number_instant_event"
                    }

                    val data = EventNavigationData(value!!, true, "CAMERA", path)
                    val bytes = JsonUtils.json.encodeToString(EventNavigationData.serializer(), data).toByteArray()
                    EventTransport.send(navigator, GuestNumberRoute, bytes)
                }
            }
            is FilterClicked -> {
                val event=eventState.value.event
                // The flag is raised when the extra filter count equals either the FilterPhoto
                // entry count or the FilterCatalog count. Any other count opens the filter route.
                if(event.extraFilters.size == FilterPhoto.entries.size || event.extraFilters.size == FilterCatalog.all().size  ){
                    limitState.value=true
                }else{
                    val data = EventNavigationData(event, true, "CAMERA", "USER_ACTION")
                    val bytes = JsonUtils.json.encodeToString(EventNavigationData.serializer(), data).toByteArray()
                    EventTransport.send(navigator, FilterRoute, bytes)
                }
            }
        }
    }

}
