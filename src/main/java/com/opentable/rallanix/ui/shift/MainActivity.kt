/*
 * Hosts the shift screen: a toolbar that expands into a calendar shift picker, a bottom navigation
 * bar that swaps fragments into one container, pull-to-refresh, progress, error and empty states,
 * and a make-reservation button. The presenter drives the screen through the MainView callbacks,
 * and the activity sends clicks, calendar picks and refreshes back to the presenter. Expand and
 * collapse share state across several members: toolBarIsExpanded, the two running animators, and
 * toolbar heights that are only known once onCreateOptionsMenu has read the collapsed height and
 * registered the layout listener that measures the expanded one. Injection in onCreate must run
 * before analytics or the presenter is used.
 */
package com.opentable.rallanix.ui.shift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.databinding.ActivityMainBinding
import com.opentable.rallanix.di.Injector
import com.opentable.rallanix.lib.analytics.EngAnalytics
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.calendar.CalendarDayViewDecorator
import com.opentable.rallanix.ui.calendar.DisabledDaysDecorator
import com.opentable.rallanix.ui.calendar.ShiftChooserCalendarHelper
import com.opentable.rallanix.ui.calendar.TodayDecorator
import com.opentable.rallanix.ui.customsnackbar.ReservationSnackbar
import com.opentable.rallanix.ui.customsnackbar.SnackbarType
import com.opentable.rallanix.ui.makereservation.MakeReservationActivity
import com.opentable.rallanix.ui.reservation.ReservationActivity
import com.opentable.rallanix.ui.reviews.ReviewsFragment
import com.opentable.rallanix.ui.settings.SettingsFragment
import com.opentable.rallanix.ui.shift.guestbook.GuestBookFragment
import com.opentable.rallanix.ui.shift.stats.StatsFragmentListener
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.ViewUtils

import org.threeten.bp.LocalDate

import timber.log.Timber

import javax.inject.Inject

class MainActivity : MVPActivity<MainPresenter>(),
        MainView, StatsFragmentListener {
    @Inject
    internal lateinit var analytics: EngAnalytics

    // Lazily initialized
    private lateinit var binding: ActivityMainBinding
    /**
     * Built in initCalendarPicker; the decorator predicates read it lazily, so it only has to
     * exist by the time the calendar draws.
     */
    private lateinit var calendarHelper: ShiftChooserCalendarHelper
    /**
     * These three items are assigned by initToolbar from the toolbar's own menu, not from the Menu
     * passed to onCreateOptionsMenu.
     */
    private lateinit var liveShiftButton: android.view.MenuItem
    private lateinit var nextButton: android.view.MenuItem
    private lateinit var prevButton: android.view.MenuItem
    /**
     * Holds the running expand or collapse animation so that a new toggle can cancel it before
     * starting its own.
     */
    private var toolbarAnimator: AnimatorSet? = null

    /**
     * Set by the presenter; while it is null no calendar day matches the "today" decorators.
     */
    private var restaurantCurrentDay: LocalDate? = null
    /**
     * Second stage of a toggle: the fade-in that starts only after the first-stage fade-out ends.
     */
    private var showMenuItemsAnimator: Animator? = null

    /**
     * Heights are in pixels and stay 0 until onCreateOptionsMenu sets the collapsed one and the
     * layout listener measures the expanded one.
     */
    private var collapsedToolbarHeight = 0
    private var expandedToolbarHeight = 0
    /**
     * Non-null while a layout listener is registered, which keeps setExpandedToolbarHeight from
     * adding a second one.
     */
    private var expandedHeightListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Holds the target state of the last toggle; it is set when the animation starts, not when it
     * finishes.
     */
    private var toolBarIsExpanded: Boolean = false

    /**
     * Remembers which live-shift icon is showing so updateLiveShiftButton can skip calls that
     * change nothing.
     */
    private var isLiveShiftSelected: Boolean = false
    /**
     * False in non-shift mode; onCreateOptionsMenu then skips wiring the buttons and hides all
     * three menu items.
     */
    private var showMenuButtons = true
    /**
     * Kept so that leaveNonShiftMode can restore the button to the presenter's last setting after
     * non-shift mode has hidden it.
     */
    private var isMakeReservationsEnabled = true

    /**
     * Event names sent to analytics: impressions from visibilityToggle and the refresh interaction
     * from initSwipeRefresh.
     */
    object MixpanelEvents {
        internal const val PROGRESS_BAR = "ProgressBar"
        internal const val ERROR_WINDOW = "ErrorWindow"
        internal const val SHIFT = "Shift"
        internal const val EMPTY = "Empty"
        internal const val UNKNOWN = "Uknown"
        internal const val PULL_TO_REFRESH = "Refresh"
    }

    override fun instantiateComponent(): ShiftActivityComponent {
        return Injector.get().createShiftActivityComponent()
    }

    override fun getComponent(): ShiftActivityComponent {
        // The cast relies on the component coming from instantiateComponent above.
        return component as ShiftActivityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (component as ShiftActivityComponent).inject(this)

        // Inflate the layout
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter gets the deep-link extras before any listener that could call into it is
        // attached.
        initPresenter()
        initBottomNavigationBar()
        setActionBar(binding.toolbar)

        // Try it again button
        binding.mainErrorWindow.btnNetworkerrorTryAgain.setOnClickListener {
            presenter.onClickRetry()
        }
        // Inflates the toolbar menu so the three menu-item fields are assigned before any later
        // code reads them.
        initToolbar()
        initCalendarPicker()
        initSwipeRefresh()
        binding.addReservationButton.setOnClickListener { presenter.onMakeReservationClicked() }
    }

    override fun startMakeReservation() {
        // Request code 101 is the one onActivityResult matches to refresh after a reservation is
        // made.
        startActivityForResult(MakeReservationActivity.start(this), 101)
    }

    private fun initPresenter() {
        // A plain start() intent has neither extra, so the presenter receives false and null.
        presenter.init(
                intent.getBooleanExtra(EXTRA_IS_DEEPLINK_RESERVATION_DETAIL, false),
                intent.getStringExtra(EXTRA_RESERVATIONID)
        )
    }

    /**
     * Runs again after each invalidateOptionsMenu, which setShiftPickerVisibility triggers, so the
     * visibility rules below are reapplied whenever non-shift mode changes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showMenuButtons) {
            // tint menu button drawables to white
            TintUtils.tintToolbarIcons(binding.toolbar)
            // Re-reads the menu items so the listeners below attach to the items that are
            // currently in the toolbar menu.
            initToolbar()

            prevButton.setOnMenuItemClickListener { _ ->
                presenter.onPrevShiftClick()
                true
            }
            nextButton.setOnMenuItemClickListener { _ ->
                presenter.onNextShiftClick()
                true
            }
            liveShiftButton.setOnMenuItemClickListener { _ ->
                presenter.onLiveShiftClick()
                true
            }

            // The dimension is truncated to whole pixels; toggleShiftPicker compares it with the
            // app bar's measured height.
            collapsedToolbarHeight = resources.getDimension(R.dimen.toolbar_height).toInt()

            setExpandedToolbarHeight()

            binding.shiftPickerButton.setOnClickListener {
                toggleShiftPicker()
            }
        }
        // Collapsed shows previous and next and hides live; expanded does the reverse; in
        // non-shift mode all three are hidden.
        prevButton.isVisible = showMenuButtons && !toolBarIsExpanded
        nextButton.isVisible = showMenuButtons && !toolBarIsExpanded
        liveShiftButton.isVisible = showMenuButtons && toolBarIsExpanded
        liveShiftButton.setIcon(if (isLiveShiftSelected) R.drawable.ic_now else R.drawable.ic_not_now)
        // The up arrow shows only while fragments are on the back stack.
        showUpNavigation(supportFragmentManager.backStackEntryCount > 0)
        return super.onCreateOptionsMenu(menu)
    }

    private fun initToolbar() {
        // Toolbar.inflateMenu adds the resource's items to the toolbar's menu, and findItem below
        // returns the first item with each id.
        binding.toolbar.inflateMenu(R.menu.toolbar_menu)
        val menu = binding.toolbar.menu
        prevButton = menu.findItem(R.id.previous_shift)
        nextButton = menu.findItem(R.id.next_shift)
        liveShiftButton = menu.findItem(R.id.live_shift)
    }

    private fun initBottomNavigationBar() {
        binding.navigation.setOnNavigationItemSelectedListener { item ->
            if (toolBarIsExpanded) {
                toggleShiftPicker()
            }
            presenter.onNavigationItemSelected(item.itemId)
            // Returning true lets the bottom bar mark the item as selected.
            true
        }
    }

    /**
     * If the calendar shift picker is collapsed, we would like to expand it.
     * If it is expanded, we would like to collapse it.
     *
     * Manually set the calendar title to the selected day so it highlights on the calendar
     */
    private fun toggleShiftPicker() {
        // Cancelling a running toggle fires its onAnimationCancel, which sets button visibility
        // for the old direction before this one takes over.
        toolbarAnimator?.cancel()
        showMenuItemsAnimator?.cancel()

        // The direction comes from the nearest end height, not from the flag, so a toggle in
        // mid-animation reverses cleanly. Example: collapsed 56, expanded 600; at height 56 the
        // distances are 0 and 544, so it expands; at 400 they are 344 and 200, so it collapses. A
        // tie, such as both heights still 0, collapses because the test is strict.
        val currentHeight = binding.appbar.measuredHeight
        val distanceToCollapsed = Math.abs(currentHeight - collapsedToolbarHeight)
        val distanceToExpanded = Math.abs(currentHeight - expandedToolbarHeight)
        val isExpanding = distanceToCollapsed < distanceToExpanded
        if (isExpanding) {
            // If the user has swiped the calendar previously, the month may be off, correct that here
            binding.layoutCalendarShiftPicker.calendarView.run {
                // Moves the calendar back to the month of the selected date.
                currentDate = selectedDate
            }
        }

        val targetHeight = if (isExpanding) expandedToolbarHeight else collapsedToolbarHeight

        // Animation for collapsing and expanding the toolbar
        val appbarAnimator = ViewUtils.heightAnimator(binding.appbar, targetHeight)
        // Rotation starts from the arrow's current angle, so a reversed toggle keeps turning
        // without a jump.
        val arrowAnimator = ObjectAnimator.ofFloat(
                binding.dropdownArrow,
                "rotation",
                binding.dropdownArrow.rotation,
                if (isExpanding) 180f else 0f
        )

        // Alpha uses the drawable range 0 to 255. When expanding, previous and next fade 255→0 and
        // the live icon fades 0→255; when collapsing, the values are swapped.
        val targetAlpha = if (isExpanding) MIN_ALPHA else MAX_ALPHA

        // Animations for show and hiding left, right, and live shift buttons
        val startAlpha = if (isExpanding) MAX_ALPHA else MIN_ALPHA
        val prevAlphaAnimator = ObjectAnimator.ofInt(prevButton.icon, "alpha", startAlpha, targetAlpha)
        val nextAlphaAnimator = ObjectAnimator.ofInt(nextButton.icon, "alpha", startAlpha, targetAlpha)

        // Previous and next are disabled at once when expanding and enabled again at the start of
        // a collapse.
        prevButton.isEnabled = !isExpanding
        nextButton.isEnabled = !isExpanding

        // Set animations durations and concat toolbar collapsing/expanding, and the menu items fading in/out
        val toolbarAnimatorSet = AnimatorSet()
        toolbarAnimatorSet.run {
            playTogether(appbarAnimator, arrowAnimator)
            duration = TOOLBAR_ANIMATION_DURATION
        }
        val showIconAnimator = AnimatorSet()
        showIconAnimator.run {
            playTogether(nextAlphaAnimator, prevAlphaAnimator)
            duration = TOOLBAR_ANIMATION_DURATION
        }
        // Despite its name, this animates the live-shift icon, from targetAlpha to startAlpha,
        // which is the opposite of the previous and next icons.
        val hideIconAnimator = ObjectAnimator.ofInt(liveShiftButton.icon, "alpha", targetAlpha, startAlpha)
        hideIconAnimator.duration = TOOLBAR_ANIMATION_DURATION

        // The second stage is whichever icons are fading in: live when expanding, previous and
        // next when collapsing.
        showMenuItemsAnimator = if (isExpanding) hideIconAnimator else showIconAnimator
        // Fades the current buttons out together with the toolbar, then starts the other fade
        val fadeOutAnimator: Animator = if (isExpanding) showIconAnimator else hideIconAnimator
        fadeOutAnimator.run {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // no-op
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Visibility is swapped only after the fade-out, so the items do not vanish
                    // before their alpha reaches 0.
                    updateButtonsVisibility(this@MainActivity, isExpanding)
                    showMenuItemsAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled toggle only fixes visibility and does not start its fade-in; the
                    // toggle that cancelled it starts its own animators.
                    updateButtonsVisibility(this@MainActivity, isExpanding)
                }

                override fun onAnimationStart(animation: Animator) {
                    // no-op
                }
            })
        }

        toolbarAnimator = AnimatorSet()
        toolbarAnimator?.playTogether(
                toolbarAnimatorSet,
                fadeOutAnimator
        )
        toolbarAnimator?.start()
        // Set before the animation finishes, so onBackPressed and the navigation listener act on
        // the target state.
        toolBarIsExpanded = isExpanding
    }

    /**
     * Called from the animator listener, which passes the activity explicitly.
     */
    private fun updateButtonsVisibility(activity: MainActivity, isExpanding: Boolean) {
        activity.prevButton.isVisible = !isExpanding
        activity.nextButton.isVisible = !isExpanding
        activity.liveShiftButton.isVisible = isExpanding
    }

    private fun initCalendarPicker() {
        // Picking a day only informs the presenter; picking a shift also toggles the picker, which
        // collapses it when it is expanded.
        calendarHelper = ShiftChooserCalendarHelper(
                binding.layoutCalendarShiftPicker.root,
                { presenter.onDaySelected(it) }, // onDaySelected
                { // onShiftSelected
                    presenter.onShiftSelected(it)
                    toggleShiftPicker()
                },
                layoutInflater,
                { presenter.onMonthSelected(it) }, // yearMonth
                getDecoratorsList()
        )
    }

    private fun setShiftPickerVisibility(visible: Boolean) {
        binding.shiftPickerButton.visibility = if (visible) View.VISIBLE else View.GONE
        showMenuButtons = visible
        // Re-runs onCreateOptionsMenu so the menu items follow the new showMenuButtons value.
        invalidateOptionsMenu()
    }

    private fun visibilityToggle(show: View) {
        when (show) {
            // Each state view logs its own impression; any other view is logged as UNKNOWN.
            binding.progressBar -> analytics.impression(this, MixpanelEvents.PROGRESS_BAR)
            binding.mainErrorWindow.root -> analytics.impression(this, MixpanelEvents.ERROR_WINDOW)
            binding.fragmentContainer -> analytics.impression(this, MixpanelEvents.SHIFT)
            binding.noShiftsToday -> analytics.impression(this, MixpanelEvents.EMPTY)
            else -> analytics.impression(this, MixpanelEvents.UNKNOWN)
        }
        // Only the passed view among progress, error and empty is shown. The fragment container is
        // never hidden here, so passing it simply hides the other three.
        binding.progressBar.visibility = if (binding.progressBar == show) View.VISIBLE else View.GONE
        binding.mainErrorWindow.root.visibility = if (binding.mainErrorWindow.root == show) View.VISIBLE else View.GONE
        binding.noShiftsToday.visibility = if (binding.noShiftsToday == show) View.VISIBLE else View.GONE
        // Any state change ends a pull-to-refresh spinner.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun enterNonShiftMode() {
        // The fragment is shown, pull-to-refresh is disabled, the shift picker is replaced by a
        // plain title, and the reservation button is hidden whatever isMakeReservationsEnabled
        // says.
        visibilityToggle(binding.fragmentContainer)
        if (binding.swipeRefresh.isEnabled) {
            binding.swipeRefresh.isEnabled = false
        }
        setShiftPickerVisibility(false)
        binding.toolbarTitle.visibility = View.VISIBLE
        toggleMakeReservationButtonDisplay(false)
    }

    override fun hideMakeReservation() {
        binding.addReservationButton.visibility = View.GONE
    }

    override fun leaveNonShiftMode() {
        if (!binding.swipeRefresh.isEnabled) {
            binding.swipeRefresh.isEnabled = true
        }
        setShiftPickerVisibility(true)
        binding.toolbarTitle.visibility = View.GONE
        toggleMakeReservationButtonDisplay(isMakeReservationsEnabled)
    }

    override fun setCurrentRestaurantDay(date: LocalDate) {
        restaurantCurrentDay = date
    }

    /**
     * Display the error window with the specified error message
     *
     * @param message
     * @param showTryAgainButton
     */
    override fun showError(message: Int, showTryAgainButton: Boolean) {
        visibilityToggle(binding.mainErrorWindow.root)
        binding.mainErrorWindow.tvErrorMessage.setText(message)
        binding.mainErrorWindow.btnNetworkerrorTryAgain.visibility = if (showTryAgainButton) View.VISIBLE else View.GONE
    }

    override fun showMakeReservation() {
        Timber.d("showMakeReservationButton()")
        binding.addReservationButton.visibility = View.VISIBLE
    }

    /**
     * Builds and returns a custom list of decorators for the calendar
     *
     * @return - the custom list of decorators for the calendar
     */
    private fun getDecoratorsList(): List<CalendarDayViewDecorator<RestaurantDay>> {
        return listOf(
                TodayDecorator(
                        ContextCompat.getColor(this, R.color.white),
                        { restaurantDay -> restaurantDay.date == restaurantCurrentDay && isRestaurantDayAndSelectedDayFromPicker(restaurantDay) }
                ),
                TodayDecorator(
                        ContextCompat.getColor(this, R.color.green),
                        { restaurantDay -> restaurantDay.date == restaurantCurrentDay && !isRestaurantDayAndSelectedDayFromPicker(restaurantDay) }
                ),
                DisabledDaysDecorator(this, { it.isClosed })
        )
    }

    private fun isRestaurantDayAndSelectedDayFromPicker(calendarDay: RestaurantDay) =
            calendarHelper.getSelectedDay() == DateTimeUtils.toCalendarDay(calendarDay.date)

    override fun setRestaurantDaysInMonth(restaurantDaysInMonth: Map<Int, RestaurantDay>) {
        calendarHelper.setRestaurantDaysInMonth(restaurantDaysInMonth)
    }

    override fun popFragmentsBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack synchronously.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun loadFragment(itemId: Int) {
        // Reviews hides the app bar; guest book and settings show it. Any other id throws.
        val fragment = when (itemId) {
            R.id.navigation_guest_book -> {
                toggleAppBarDisplay(true)
                GuestBookFragment()
            }
            R.id.navigation_reviews -> {
                toggleAppBarDisplay(false)
                ReviewsFragment()
            }
            R.id.navigation_settings -> {
                toggleAppBarDisplay(true)
                SettingsFragment()
            }
            else -> throw IllegalArgumentException("invalid menuItem ID $itemId")
        }
        supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container, fragment
        ).commitNowAllowingStateLoss()
    }

    override fun selectTab(itemId: Int) {
        binding.navigation.selectedItemId = itemId
    }

    override fun setShift(viewModel: ShiftViewModel, displayShift: Boolean) {
        // An empty name is shown when no shift is selected. When displayShift is false, only the
        // header and calendar are updated and the visible state is left as it is.
        binding.shiftName.text = viewModel.selectedShift?.name ?: ""
        binding.shiftDate.text = viewModel.formattedDateString()
        calendarHelper.setShift(viewModel)
        if (displayShift) visibilityToggle(binding.fragmentContainer)
    }

    override fun showNoShiftsToday() {
        visibilityToggle(binding.noShiftsToday)
        calendarHelper.noShiftsToday()
    }

    override fun showProgressBar() {
        visibilityToggle(binding.progressBar)
        calendarHelper.progress()
    }

    override fun onBackPressed() {
        // Back collapses an open picker instead of leaving the screen.
        if (toolBarIsExpanded) {
            toggleShiftPicker()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The expanded height is the container height minus the collapsed toolbar, updated on every layout pass
     */
    private fun setExpandedToolbarHeight() {
        if (expandedHeightListener != null) return
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            expandedToolbarHeight = binding.container.measuredHeight - collapsedToolbarHeight
        }
        expandedHeightListener = layoutListener
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                // Nothing
            }

            override fun onViewDetachedFromWindow(v: View) {
                binding.container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                v.removeOnAttachStateChangeListener(this)
                expandedHeightListener = null
            }
        })
    }

    override fun updateLiveShiftButton(isLiveShift: Boolean) {
        // After swapping the drawable, its alpha is forced to 255 so the new icon is not left at a
        // faded value.
        if (isLiveShift != isLiveShiftSelected) {
            isLiveShiftSelected = isLiveShift
            liveShiftButton.setIcon(if (isLiveShift) R.drawable.ic_now else R.drawable.ic_not_now)
            liveShiftButton.icon?.alpha = MAX_ALPHA
        }
    }

    override fun hideCalendarPicker() {
        // Only an expanded picker is toggled, because calling the toggle on a collapsed one would
        // expand it.
        if (toolBarIsExpanded) {
            toggleShiftPicker()
        }
    }

    override fun setToolbarTitle(titleId: Int) {
        binding.toolbarTitle.setText(titleId)
    }

    override fun toggleAppBarDisplay(show: Boolean) {
        binding.appbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setIsMakeReservationsEnabled(isEnabled: Boolean) {
        // Stores the setting for leaveNonShiftMode and applies it at once.
        isMakeReservationsEnabled = isEnabled
        toggleMakeReservationButtonDisplay(isEnabled)
    }

    private fun toggleMakeReservationButtonDisplay(show: Boolean) {
        if (show) {
            showMakeReservation()
        } else {
            hideMakeReservation()
        }
    }

    protected fun setActionBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // Keeps the up arrow in step with the back stack after every push or pop.
        supportFragmentManager.addOnBackStackChangedListener {
            showUpNavigation(supportFragmentManager.backStackEntryCount > 0)
        }
    }

    private fun showUpNavigation(show: Boolean) {
        supportActionBar?.run {
            // Sets a white-tinted back arrow; up navigation is enabled only when show is true.
            setHomeAsUpIndicator(TintUtils.getTintedDrawableResource(this@MainActivity, R.drawable.ic_arrow_back_black_24dp, R.color.white))
            setDisplayHomeAsUpEnabled(show)
            setHomeButtonEnabled(show)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // popBackStack is asynchronous; the back-stack listener updates the up arrow once the pop
        // runs.
        supportFragmentManager.popBackStack()
        return true
    }

    override fun clearBackStack() {
        var i = supportFragmentManager.backStackEntryCount
        // Pops one entry at a time, synchronously. Example: a count of 3 runs the loop for 3, 2
        // and 1, then stops at 0.
        while (i-- > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun gotoReservationDetails(reservationId: String) {
        ReservationActivity.startFromResoId(this, reservationId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                when (resultCode) {
                    // Only RESULT_OK for request 101 refreshes the shift and passes the error
                    // string, which may be null, to the presenter. Other result codes are ignored.
                    Activity.RESULT_OK -> {
                        presenter.shiftRefresh()
                        val errorMessage = data?.getStringExtra(EXTRA_ERROR_DATA)
                        presenter.handleErrorExtra(errorMessage)
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun displaySnackBar(resId: Int, type: SnackbarType) {
        val message = getString(resId)
        // The snackbar is anchored to the fragment container so it appears over the current
        // content.
        ReservationSnackbar.make(binding.fragmentContainer, type, message, Snackbar.LENGTH_LONG).show()
    }

    override fun refreshBlockBar(shiftDay: String) {
        // Only a GuestBookFragment in the container receives the refresh; any other fragment
        // ignores it.
        when (val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)) {
            is GuestBookFragment -> fragment.onBlockBarRefresh(shiftDay)
        }
    }

    override fun onError() {
        visibilityToggle(binding.mainErrorWindow.root)
    }

    private fun initSwipeRefresh() {
        // Logs the interaction, then asks the presenter to reload; visibilityToggle stops the
        // spinner when the next state arrives.
        binding.swipeRefresh.setOnRefreshListener {
            analytics.interaction(this, MixpanelEvents.PULL_TO_REFRESH)
            presenter.onRefresh()
        }
    }

    companion object {
        /**
         * The duration is in milliseconds and is shared by every stage of a toggle.
         */
        private const val TOOLBAR_ANIMATION_DURATION = 300L
        private const val MIN_ALPHA = 0
        private const val MAX_ALPHA = 255

        private const val EXTRA_RESERVATIONID = "EXTRA_RESERVATIONID"
        private const val EXTRA_IS_DEEPLINK_RESERVATION_DETAIL = "EXTRA_IS_DEEPLINK_RESERVATION_DETAIL"
        /**
         * Public key that onActivityResult reads from the result intent returned for request 101.
         */
        const val EXTRA_ERROR_DATA = "ErrorData"

        /**
         * No extras are set, so initPresenter falls back to false and null.
         */
        fun start(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * Adds the flag and id that initPresenter reads for deep-linked reservation details.
         */
        fun startWithReservationDetails(context: Context, reservationId: String): Intent {
            return Intent(context, MainActivity::class.java)
                    .putExtra(EXTRA_IS_DEEPLINK_RESERVATION_DETAIL, true)
                    .putExtra(EXTRA_RESERVATIONID, reservationId)
        }
    }
}
