/*
 * Shows a paged list of visitors with a two-tab switch (RECREATEX and ENVISO), a toolbar search
 * box, a filter menu entry and a card with reader and zone counts. The search box and tab buttons
 * only pass input to VisitorsViewModel. The fragment's observers and the adapter's load-state
 * listeners then redraw the list, the progress dialog, the empty-state panel and the tab slider.
 * On ENVISO the list is replaced by a "coming soon" panel, and back returns to RECREATEX.
 * setAdapter must run before setListeners and observeLiveData, since both use the lateinit adapter
 * it creates.
 */
package com.app.admission.ui.scan.visitors.view

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.res.ColorStateList
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import com.app.admission.ui.scan.visitors.enums.ConfigType
import com.app.admission.ui.scan.visitors.view.adapters.VisitorsAdapter
import com.app.admission.ui.scan.visitors.viewmodel.VisitorsViewModel
import com.app.admission.utils.changeNavBarColor
import com.app.admission.utils.getColorRes
import com.app.admission.utils.onAction
import com.app.admission.utils.setCursorColor
import com.app.admission.utils.setOnBackPressedListener
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.renvanor.smd.R
import com.renvanor.smd.databinding.FragmentVisitorsBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The view binding is inflated through FragmentVisitorsBinding::inflate and used as mBinding by
 * every UI method below.
 */
@AndroidEntryPoint
class VisitorsFragment :
    Hilt_VisitorsFragment<FragmentVisitorsBinding>(FragmentVisitorsBinding::inflate) {
    @Inject
    lateinit var showBottomSheetDialog: ShowBottomSheetDialog
    /**
     * Assigned inside setAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var visitorsAdapter: VisitorsAdapter
    val visitorsViewModel: VisitorsViewModel by viewModels()

    override fun setToolbar() {
        changeNavBarColor(R.color.white)
    }

    override fun createMenu() {
        super.createMenu()
        // The provider is tied to viewLifecycleOwner at STARTED. It is added once the view starts
        // and removed when the view stops or is destroyed, so menu callbacks never outlive the
        // view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_visitors, menu)
                // The icon is picked each time the menu is built; the isFilterApplied observer
                // invalidates the menu so this runs again after the filter changes.
                menu.findItem(R.id.action_filter)
                    .setIcon(if (visitorsViewModel.isFilterApplied.value == true) R.drawable.ic_filter_applied else R.drawable.ic_filter_visitors)
                initializeSearchView(menu.findItem(R.id.action_search))
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_filter) {
                    navigateScreen(VisitorsFragmentDirections.actionVisitorsFragmentToVisitorsFilterFragment())
                }
                // Returning false marks the item as not consumed, so other menu providers still
                // receive it, even after the filter navigation.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    /**
     * Styles the toolbar SearchView and wires it to the view model. Called on every menu build, so
     * the listeners are attached afresh each time.
     */
    fun initializeSearchView(searchItem: MenuItem) {
        val searchView = searchItem.actionView as SearchView
        searchView.imeOptions = EditorInfo.IME_ACTION_DONE

        searchView.queryHint = getString(R.string.search_visitors)
        // Customize close button
        val closeBtn = searchView.findViewById<ImageView>(R.id.search_close_btn)
        closeBtn.setImageResource(R.drawable.ic_close_black)
        closeBtn.imageTintList = ColorStateList.valueOf(requireContext().getColorRes(R.color.white))
        val searchTextView = searchView.findViewById<EditText>(R.id.search_src_text)
        searchTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        searchTextView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.dark_hint))
        searchTextView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_normal)
        searchTextView.onAction(EditorInfo.IME_ACTION_DONE) { }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke is sent to search, including an empty string when the box is
                // cleared; a null text is ignored.
                newText?.let { visitorsViewModel.search(it) }
                return false
            }

            // Submit adds nothing because the query has already been searched on each change;
            // false leaves the default SearchView handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Returning true lets the expand go ahead; only the cursor colour is changed.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                searchTextView.setCursorColor()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchTextView.setCursorColor(R.color.toolbarColour)
                return true
            }
        })
    }

    override fun getViewModel(): BaseViewModel = visitorsViewModel

    override fun initializeViews() {
        // A single divider decoration is added here, so repeated calls would stack more dividers
        // on the list.
        viewLifecycleOwner.lifecycleScope.launch {

            mBinding.rvVisitor.apply {
                setHasFixedSize(true)
                // 1 is the vertical orientation, so dividers are drawn between rows.
                val decoration = MaterialDividerItemDecoration(requireContext(), 1)

                decoration.dividerColor = getColorRes(R.color.textColorGrayLight)
                decoration.dividerThickness = resources.getDimensionPixelSize(R.dimen.dp_1)
                decoration.dividerInsetStart = resources.getDimensionPixelSize(R.dimen.dp_20)
                decoration.dividerInsetEnd = resources.getDimensionPixelSize(R.dimen.dp_20)
                // No divider is drawn below the final row.
                decoration.setLastItemDecorated(false)
                addItemDecoration(decoration)
            }


        }
    }

    override fun autoFetchApiData() {
        // The three requests run in this order inside one coroutine started on the view's
        // lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            visitorsViewModel.updateFilterIcon()
            visitorsViewModel.getVisitors()
            visitorsViewModel.getReaderSummary()
        }
    }

    override fun setAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The first callback gets a message that is shown in an error sheet titled no_access.
            // The second gets an image URL that opens the full-screen profile dialog.
            visitorsAdapter = VisitorsAdapter(visitorsViewModel.webServiceUrl, {
                showBottomSheetDialog.showErrorDialog(
                    getString(R.string.no_access), it, R.drawable.ic_warning_1
                )
            }, {
                showProfileDialog(it)
            })

            mBinding.rvVisitor.adapter = visitorsAdapter
        }
    }

    /**
     * Uses visitorsAdapter directly, so setAdapter must already have run.
     */
    override fun setListeners() {
        mBinding.ivReader.setOnClickListener {
            // Each icon tap flips its caption between shown and hidden.
            if (mBinding.txtReader.isVisible) mBinding.txtReader.isVisible = false else mBinding.txtReader.isVisible = true
        }
        mBinding.ivZone.setOnClickListener {
            if (mBinding.txtZone.isVisible) mBinding.txtZone.isVisible = false else mBinding.txtZone.isVisible = true

        }
        // The tab buttons only update the view model; the selectedTab observer moves the slider
        // and swaps the content.
        mBinding.btnRcx.setOnClickListener {
            visitorsViewModel.setTab(ConfigType.RECREATEX)
        }
        mBinding.btnEnviso.setOnClickListener {
            visitorsViewModel.setTab(ConfigType.ENVISO)
        }

        // Every load-state change passes its refresh part on, which shows or hides the progress
        // dialog.
        visitorsAdapter.addLoadStateListener { loadState ->
            handleRcxState(loadState.refresh)

        }

        // The empty-state panel is only recomputed on RECREATEX, so a page update cannot overwrite
        // ENVISO's "coming soon" text.
        visitorsAdapter.addOnPagesUpdatedListener {
            if (visitorsViewModel.selectedTab.value == ConfigType.RECREATEX) {
                updateConfigUI()
            }

        }
        viewLifecycleOwner.lifecycleScope.launch {
            visitorsAdapter.loadStateFlow
                // Only emit when REFRESH changes, as we only want to react on loads replacing the
                // list.
                .distinctUntilChangedBy { it.refresh }
                // Only react to cases where REFRESH completes i.e., NotLoading.
                .filter { it.refresh is LoadState.NotLoading }
                // Scroll back to the top once the list has been refreshed.
                .collect {
                    // Posting defers the scroll until the RecyclerView has handled the new pages.
                    mBinding.rvVisitor.post {
                        // run on the UI thread
                        mBinding.rvVisitor.scrollToPosition(0)
                    }
                }
        }

        // On ENVISO, back switches to RECREATEX. On any other tab the callback disables itself for
        // one dispatch, so the press reaches the next handler, then re-enables itself for later
        // presses.
        setOnBackPressedListener {
            if (visitorsViewModel.selectedTab.value !== ConfigType.ENVISO) {
                it.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                it.isEnabled = true
            } else {
                visitorsViewModel.setTab(ConfigType.RECREATEX)
            }
        }
    }

    /**
     * Maps a refresh state to the UI: Loading shows the progress dialog, NotLoading hides it, and
     * Error shows api_error_message in the empty-state panel and hides the dialog. NotLoading does
     * not hide the panel; updateConfigUI does that.
     */
    fun handleRcxState(state: LoadState) = viewLifecycleOwner.lifecycleScope.launch {

        if (state is LoadState.Loading) {

            showProgressDialog()
        } else if (state is LoadState.NotLoading) {

            hideProgressDialog()
        } else if (state is LoadState.Error) {

            mBinding.tvNoResultFound.text = getString(R.string.api_error_message)
            mBinding.clNoResultFound.isVisible = true
            hideProgressDialog()
        }
    }

    /**
     * With any items loaded, the panel is hidden and nothing else changes. With zero items, the
     * text is chosen from the first value of loadStateFlow: a refresh Error gives
     * api_error_message, while a successful search with no matches gives no_search_result. It runs
     * in a coroutine because firstOrNull suspends.
     */
    fun updateConfigUI() = viewLifecycleOwner.lifecycleScope.launch {
        if (visitorsAdapter.itemCount > 0) {
            if (mBinding.clNoResultFound.isVisible) mBinding.clNoResultFound.isVisible = false
            return@launch
        }
        mBinding.tvNoResultFound.text =
            if (visitorsAdapter.loadStateFlow.firstOrNull()?.refresh is LoadState.Error) getString(R.string.api_error_message) else getString(
                R.string.no_search_result
            )
        if (mBinding.clNoResultFound.isGone) mBinding.clNoResultFound.isVisible = true
    }

    override fun observeLiveData() {
        super.observeLiveData()
        visitorsViewModel.apply {
            // The lifecycle-bound submitData overload is used, so the call does not suspend inside
            // the observer.
            visitorsList.observe(viewLifecycleOwner) { visitors ->
                visitorsAdapter.submitData(viewLifecycleOwner.lifecycle, visitors)
            }
            readersData.observe(viewLifecycleOwner) { reader ->
                setReaderData(reader)
            }
            // The value already held when observation starts is applied too, unless it is the
            // layout's own RECREATEX, so a recreated view shows the slider, empty-state text and
            // count card of the selected tab.
            var isFirstValue = true
            selectedTab.observe(viewLifecycleOwner) { config ->
                if (isFirstValue.also { isFirstValue = false } && config == ConfigType.RECREATEX) return@observe
                setSlider(config)
                // Both captions are collapsed on every tab change, so a caption opened on one tab
                // does not stay open on the other.
                if (mBinding.txtReader.isVisible) mBinding.txtReader.isVisible = false
                if (mBinding.txtZone.isVisible) mBinding.txtZone.isVisible = false
                when (config) {
                    ConfigType.RECREATEX -> {
                        updateConfigUI()
                        // The ENVISO branch hides the count card, so coming back re-shows it from
                        // the cached reader summary, if one has arrived.
                        readersData.value?.let { setReaderData(it) }
                    }

                    else -> {
                        mBinding.cvCount.isVisible = false
                        mBinding.tvNoResultFound.text = getString(R.string.coming_soon)
                        mBinding.clNoResultFound.isVisible = true
                    }
                }
            }
            isFilterApplied.observe(viewLifecycleOwner) {
                // Rebuilds the menu, so onCreateMenu picks the filter icon again.
                menuHost.invalidateMenu()
            }
        }
    }

    /**
     * first is placed into the reader_visitors format string as the reader name, second is the
     * reader count and third the zone count; the card is made visible each time.
     */
    fun setReaderData(readerSummary: Triple<String, String, String>) {
        mBinding.tvReaderName.text = getString(R.string.reader_visitors, readerSummary.first)
        mBinding.tvReaderCount.text = readerSummary.second
        mBinding.tvZoneName.text = getString(R.string.zone_visitor)
        mBinding.tvZoneCount.text = readerSummary.third
        mBinding.cvCount.isVisible = true
    }

    /**
     * Copies the tab container's current constraints, pins the slider's start and end to the
     * chosen button, and applies the result. For RECREATEX, btnRcx fades from dark_hint to white
     * and btnEnviso from white to dark_hint; ENVISO reverses both.
     */
    fun setSlider(tab: ConfigType) {
        ConstraintSet().apply {
            clone(mBinding.clConfigTab)
            val (textColorFrom, textColorTo) = if (tab == ConfigType.RECREATEX) {
                connect(mBinding.cvSlider.id, ConstraintSet.START, mBinding.btnRcx.id, ConstraintSet.START)
                connect(mBinding.cvSlider.id, ConstraintSet.END, mBinding.btnRcx.id, ConstraintSet.END)
                R.color.dark_hint to R.color.white
            } else {
                connect(mBinding.cvSlider.id, ConstraintSet.START, mBinding.btnEnviso.id, ConstraintSet.START)
                connect(mBinding.cvSlider.id, ConstraintSet.END, mBinding.btnEnviso.id, ConstraintSet.END)
                R.color.white to R.color.dark_hint
            }
            applyTo(mBinding.clConfigTab)

            // Animate constraint change
            TransitionManager.beginDelayedTransition(
                mBinding.clConfigTab, ChangeBounds().apply {
                    duration = ANIM_DURATION
                    interpolator = AccelerateDecelerateInterpolator()
                })
            mBinding.btnRcx.animateColor(textColorFrom)
            mBinding.btnEnviso.animateColor(textColorTo)
        }
    }

    /**
     * Only the start colour is passed. The end colour is dark_hint when the start is white and
     * white for any other value. "textColor" is animated through setTextColor, with ARGB
     * interpolation over ANIM_DURATION.
     */
    fun TextView.animateColor(@ColorRes colorFrom: Int) {
        val colorTo = if (colorFrom == R.color.white) R.color.dark_hint else R.color.white
        ObjectAnimator.ofArgb(
            this, "textColor", this@VisitorsFragment.getColorRes(colorFrom), this@VisitorsFragment.getColorRes(colorTo)
        ).apply {
            duration = ANIM_DURATION
            start()
        }
    }

    fun showProfileDialog(baseUrl: String) {
        // The dialog is full screen, has no title and is not cancelable, so back and outside taps
        // do nothing. Only the close button or a tap on the root layout dismisses it.
        val builder = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setCancelable(false)
        builder.setContentView(R.layout.custom_profile_layout)
        val dialogCloseBtn = builder.findViewById<ImageView>(R.id.closeBotomsheet)
        val dialogImageView = builder.findViewById<ConstraintLayout>(R.id.root)
        val circularImg = builder.findViewById<ImageView>(R.id.ivExpandProfilePic)
        // The default profile icon shows until the image at this URL loads; both Picasso callbacks
        // are empty, so the result is not acted on.
        Picasso.get().load(baseUrl).placeholder(R.drawable.icn_profile_default).into(
            circularImg,
            object : Callback {
                override fun onSuccess() {
                }

                override fun onError(e: Exception) {
                }
            })
        dialogCloseBtn.setOnClickListener {
            builder.dismiss()
        }
        dialogImageView.setOnClickListener {
            builder.dismiss()
        }

        builder.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 250 ms, shared by the slider's bounds transition and the button text colour fades so
         * both move together.
         */
        const val ANIM_DURATION = 250L
    }
}
