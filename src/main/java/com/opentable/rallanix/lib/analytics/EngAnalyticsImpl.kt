package com.opentable.rallanix.lib.analytics

/**
 * Fires "engineering analytics" events to Mixpanel.
 * Event names have the form ENG-{type}-{source}-{view}:
 *     type   => AnalyticsType, impression or interaction.
 *     source => simple class name of the component firing the event.
 *     view   => the screen the component shows on.
 */
class EngAnalyticsImpl(private val mixpanelService: MixpanelService) : EngAnalytics {

    enum class AnalyticsType {
        IMPRESSION,
        INTERACTION;
    }

    override fun impression(source: Any, view: String) {
        track(AnalyticsType.IMPRESSION, source, view)
    }

    override fun interaction(source: Any, view: String) {
        track(AnalyticsType.INTERACTION, source, view)
    }

    private fun track(type: AnalyticsType, source: Any, view: String) {
        // The enum prints as its name, e.g. a TagsFragment impression with view "Guest" sends
        // "ENG-IMPRESSION-TagsFragment-Guest". ignoreSignedIn keeps its default of false.
        mixpanelService.track("ENG-$type-${source.javaClass.simpleName}-$view")
    }
}
