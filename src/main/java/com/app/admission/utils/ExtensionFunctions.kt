/*
 * Collects top-level Android extension helpers used across screens: input validation, date
 * formatting, keyboard and focus control, status and navigation bar colouring, resource lookup,
 * version-aware Bundle and Intent reads, and expand/collapse animations. Most helpers hold no
 * state and act straight on their receiver; the few that remember something keep it in a listener
 * closure, such as the password-visibility flag or the first-emission flag in ignoreFirst.
 * Fragment variants reach their host through requireActivity or requireContext, so they throw if
 * called while the fragment is detached. setCheckedSilently and checkedChangeListener cooperate
 * through the button's tag, and setCursorColor uses getFieldByName and tinted on older platforms.
 */
package com.app.admission.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.app.admission.base.activity.BaseActivity
import com.google.android.material.button.MaterialButton
import com.renvanor.smd.R
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Field
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Extension functions
 */

/**
 * Function to check valid Email
 */
fun CharSequence?.isValidEmail(): Boolean = this.isNullOrEmpty().not() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Null or empty input returns false before the matcher runs; otherwise the whole sequence must
 * match the platform web URL pattern, not merely contain a URL.
 */
fun CharSequence?.isValidUrl(): Boolean = this.isNullOrEmpty().not() && Patterns.WEB_URL.matcher(this).matches()

/**
 * Parses the receiver with the first pattern and re-formats it with the second; input that does
 * not fit the first pattern throws ParseException. The Z is quoted, so it is matched as a literal
 * letter and the parser uses the default time zone.
 */
@Throws(ParseException::class)
fun String.convertToAnotherDateFormat(): String {
    val previousDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    val newDateFormat = SimpleDateFormat("dd MMM, yy HH:mm a", Locale.US)
    // parse is seen as nullable from Kotlin, so checkNotNull turns a null result into an
    // IllegalStateException instead of formatting null.
    return newDateFormat.format(checkNotNull(previousDateFormat.parse(this)))
}

/**
 * Opens the system app-details screen for this app; a null receiver does nothing. NEW_TASK lets a
 * non-activity context start it, while NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of
 * the back stack and the recents list.
 */
fun Context?.redirectToSettings() {
    this?.let {
        val intentSetting = Intent()
        intentSetting.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package scheme plus this app's package name selects which app's details page opens.
        intentSetting.data = Uri.fromParts("package", this.packageName, null)
        intentSetting.addCategory(Intent.CATEGORY_DEFAULT)
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intentSetting.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        this.startActivity(intentSetting)
    }
}

/**
 * The toolbar helpers act only when the host is a BaseActivity; for any other host the safe cast
 * yields null and the call is skipped without error.
 */
fun Fragment.setToolbarRadius() {
    (requireActivity() as? BaseActivity<*>)?.setToolbarRadius()
}

fun Fragment.changeToolbarTitleColor(@ColorRes color: Int = R.color.white) {
    (requireActivity() as? BaseActivity<*>)?.changeToolbarTextColor(color)
}

fun Fragment.changeToolbarBackground(isVisible: Boolean = false, @ColorRes color: Int = 0) {
    (requireActivity() as? BaseActivity<*>)?.changeToolbarBackground(isVisible, color)
}


/**
 * Extension functions for Activity and Fragment
 */

@Suppress("DEPRECATION")
fun Activity.changeStatusBarColor(@ColorRes color: Int = R.color.toolbarColour, isLight: Boolean = false) {
    // The colour is resolved against the activity's theme; isLight true asks for dark status-bar
    // icons to suit a light background.
    window.statusBarColor = ContextCompat.getColor(this, color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * Same as the activity version, but the window comes from requireActivity, so it throws when the
 * fragment is detached.
 */
@Suppress("DEPRECATION")
fun Fragment.changeStatusBarColor(@ColorRes color: Int = R.color.toolbarColour, isLight: Boolean = false) {
    val window = requireActivity().window
    window.statusBarColor = ContextCompat.getColor(requireContext(), color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * Navigation-bar counterpart, defaulting to a light appearance, which means dark navigation icons.
 */
fun Activity.changeNavBarColor(@ColorRes color: Int = R.color.bg_default, isLight: Boolean = true) {
    window.navigationBarColor = ContextCompat.getColor(this, color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

fun Fragment.changeNavBarColor(@ColorRes color: Int = R.color.bg_default, isLight: Boolean = true) {
    val window = requireActivity().window
    window.navigationBarColor = ContextCompat.getColor(requireContext(), color)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

/**
 * The callback is tied to viewLifecycleOwner, so it is removed when the fragment's view is
 * destroyed; calling this before the view exists throws. The block receives the callback so it can
 * set isEnabled to false and let later presses reach other handlers.
 */
fun Fragment.setOnBackPressedListener(block: (OnBackPressedCallback) -> Unit) {
    val onBackPressed = requireActivity().onBackPressedDispatcher
    onBackPressed.addCallback(viewLifecycleOwner) {
        block(this)
    }
}

/**
 * Half alpha gives disabled buttons a faded look in addition to blocking clicks.
 */
fun MaterialButton.enabled(isEnabled: Boolean) {
    if (isEnabled) {
        this.isEnabled = true
        alpha = 1.0f
    } else {
        this.isEnabled = false
        alpha = 0.5f
    }
}

/**
 * For example "42" gives true, while "4.2", "" and values beyond the Int range give false, because
 * toIntOrNull returns null for all of them.
 */
fun String.isValidInt() = toIntOrNull() != null

/**
 * EditText Extension functions
 *
 */

fun EditText.onAction(action: Int = EditorInfo.IME_ACTION_GO, listener: () -> Unit) {
    // Only the requested IME action is consumed (true) after hiding the keyboard; other actions
    // return false so the default editor handling still runs.
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == action) {
            hideKeyboard()
            listener()
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}


/**
 * Focus is requested first because showSoftInput works on the focused view; the call is posted so
 * it runs after the current message, once the focus change has been processed.
 */
fun View.showKeyboard() {
    this.requestFocus()
    // The as cast throws if the service lookup returns null.
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java) as InputMethodManager
    post {
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java) as InputMethodManager
    // Flags 0 hides the keyboard however it was shown; clearing focus afterwards stops the view
    // from reopening it.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * The window token must come from the view that currently holds focus; when nothing is focused,
 * nothing happens.
 */
fun Fragment.hideKeyboard() {
    requireActivity().window?.let { w ->
        w.currentFocus?.let { c ->
            val inputMethodManager = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(c.windowToken, 0)
            c.clearFocus()
        }
    }
}

fun Activity.hideKeyboard() {
    window?.let { w ->
        w.currentFocus?.let { c ->
            val inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager::class.java) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(c.windowToken, 0)
            c.clearFocus()
        }
    }
}

/**
 * Double spaces produce empty parts, which the filter drops; joinTo stops after limit parts and
 * truncated "" appends nothing. Example: "red green blue" gives "RG", and an empty string gives
 * "".
 */
fun String.asInitials(limit: Int = 2): String {
    val buffer = StringBuffer()
    split(' ')
        .filter { it.isNotEmpty() }
        .joinTo(buffer, "", limit = limit, truncated = "") { it.first().uppercase() }
    return buffer.toString()
}

/**
 * Returns the first child fragment of type T in the child manager's list, visible or not; null
 * when there is none.
 */
inline fun <reified T : Fragment> NavHostFragment.getCurrentFragment(): T? {
    return childFragmentManager.fragments.firstOrNull { it is T } as T?
}

/**
 * The visibility flag lives in the listener closure and starts as hidden, so each call installs
 * fresh state. The cursor position is saved before swapping the transformation method and restored
 * afterwards, since changing the method resets the selection.
 */
fun ImageView.setPasswordVisibleListener(etPassword: EditText) {
    var isPasswordVisible = false
    setOnClickListener {
        val selection = etPassword.selectionStart
        if (isPasswordVisible) {
            isPasswordVisible = false
            this.setImageResource(R.drawable.ic_password_visible)
            etPassword.transformationMethod = PasswordTransformationMethod()
        } else {
            isPasswordVisible = true
            this.setImageResource(R.drawable.ic_password_hidden)
            etPassword.transformationMethod = null
        }
        etPassword.setSelection(selection)
    }
}

/**
 * INVISIBLE rather than GONE keeps the error's layout space, so neighbouring views do not shift
 * when it is hidden.
 */
fun AppCompatTextView.showError(errorMsg: String? = "", isErrorVisible: Boolean = true) {
    text = errorMsg
    visibility = if (isErrorVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * The typed overload exists only from API 33; older versions use the deprecated untyped call,
 * where the element type is not checked.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayList(key)
    }

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayListExtra(key)
    }

/**
 * Returns the resolved ARGB colour value, not the resource id.
 */
fun Context.getColorRes(@ColorRes res: Int): Int {
    return ContextCompat.getColor(this, res)
}

fun Fragment.getColorRes(@ColorRes res: Int) = requireContext().getColorRes(res)

fun Context.getDrawableRes(@DrawableRes res: Int): Drawable? {
    return ContextCompat.getDrawable(this, res)
}

fun Fragment.getDrawable(@DrawableRes res: Int) = requireContext().getDrawableRes(res)

/**
 * Wraps the callback in ActivationClickListener together with the given scope; the click behaviour
 * is defined by that class.
 */
fun View.onClickActivated(
    scope: CoroutineScope,
    onActivationClick: (View) -> Unit,
) {
    setOnClickListener(ActivationClickListener(scope, onActivationClick))
}

/**
 * From Q the cursor is built as a rounded GradientDrawable, dp_2 wide and as tall as the text
 * size, and set through the public API.
 */
fun TextView.setCursorColor(@ColorRes color: Int = R.color.white) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.textCursorDrawable = GradientDrawable().run {
            setColor(context.getColorRes(color))
            setSize(resources.getDimensionPixelSize(R.dimen.dp_2), textSize.toInt())
            cornerRadius = resources.getDimension(R.dimen.dp_1)
            this
        }
    } else {
        // Older platforms: replace the cursor drawable through TextView/Editor internals
        try {
            // When mEditor exists, the object it holds is the target and its class is searched;
            // otherwise the TextView itself and the TextView class are used.
            val editorField = TextView::class.java.getFieldByName("mEditor")
            val editor: Any = editorField?.get(this) ?: this
            val cls: Class<*> = if (editorField != null) editor.javaClass else TextView::class.java
            // Reads the cursor drawable resource id by reflection; if it is missing or not an Int,
            // the method returns without changing anything.
            val drawable = TextView::class.java.getFieldByName("mCursorDrawableRes")?.get(this)
                .let { it as? Int }
                ?.let { ContextCompat.getDrawable(context, it) } ?: return
            val tintedDrawable = drawable.tinted(color = context.getColorRes(color))
            // From P a single drawable field is tried first; when it is found, the tinted drawable
            // is stored there and the method stops.
            val updateField = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cls.getFieldByName("mDrawableForCursor")
            } else {
                null
            }
            if (updateField != null) {
                updateField.set(editor, tintedDrawable)
                return
            }
            // Otherwise the first of these names that exists receives a two-element array, with
            // the same tinted drawable in both slots.
            cls.getFieldByName(
                "mCursorDrawable",
                "mDrawableForCursor",
            )?.set(editor, arrayOf(tintedDrawable, tintedDrawable))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * Tries each name in order on this class only, since getDeclaredField ignores superclasses; the
 * first field found is made accessible and returned, and null means no name matched.
 */
fun Class<*>.getFieldByName(vararg name: String): Field? {
    for (n in name) {
        try {
            return getDeclaredField(n).apply { isAccessible = true }
        } catch (ignored: Throwable) {
        }
    }
    return null
}

/**
 * Tints Drawable to specific color
 *
 * @param color      Color tint
 */
fun Drawable.tinted(@ColorInt color: Int): Drawable {
    // Vector drawables are tinted in place with a single-colour tint list and returned unchanged
    // in type.
    if (this is VectorDrawableCompat) {
        this.setTintList(ColorStateList.valueOf(color))
        return this
    } else if (this is VectorDrawable) {
        this.setTintList(ColorStateList.valueOf(color))
        return this
    }
    // Other drawables are wrapped so the compat tint applies, tinted, then unwrapped so the caller
    // gets the underlying drawable rather than a wrapper.
    return DrawableCompat
        .wrap(this)
        .also {
            DrawableCompat.setTint(it, color)
        }.let {
            DrawableCompat.unwrap(it)
        }
}

/**
 * Unlike the toolbar helpers this is a hard cast, so a host that is not a BaseActivity throws
 * ClassCastException.
 */
fun Fragment.updateLanguage(locale: Locale) {
    (requireActivity() as BaseActivity<*>).updateLocale(locale)
}

/**
 * Finds the parent host activity.
 */
val View.activity: Activity
    get() = context.activityOrNull!!

/**
 * Finds the parent host activity.
 */
val Context.activityOrNull: Activity?
    get() {
        // Walks down the ContextWrapper chain through baseContext until it meets an Activity. It
        // returns null on reaching an Application, a context that is not a wrapper, or a base
        // equal to the starting context. Example: a ContextThemeWrapper around an Activity
        // resolves in one step.
        var context = this
        while (context !is Application) {
            if (context is Activity) return context
            if (context !is ContextWrapper) return null

            // handle if context is inherited from ContextThemeWrapper
            context = context.baseContext
            if (context == this) return null
        }
        return null
    }

/**
 * Wraps the dialog window callback so that input on the dialog is reported to the host
 * activity through [Activity.onUserInteraction].
 */
fun Dialog.reportUserInteraction() {
    // A dialog without a window is left alone; resolving the activity through View.activity throws
    // if the decor view's context has no activity.
    window?.let { window ->
        val activity = window.decorView.activity
        val wrappedCallback = window.callback

        // Delegation forwards every Window.Callback method to the original; the overrides only add
        // the report and then pass the event on, so the dialog handles input as before. Touch
        // reports only on ACTION_DOWN, once per gesture, while key, shortcut, trackball and
        // generic motion events report every time.
        window.callback = object : Window.Callback by wrappedCallback {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) activity.onUserInteraction()
                return wrappedCallback.dispatchTouchEvent(event)
            }

            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchKeyEvent(event)
            }

            override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchKeyShortcutEvent(event)
            }

            override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchTrackballEvent(event)
            }

            override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
                activity.onUserInteraction()
                return wrappedCallback.dispatchGenericMotionEvent(event)
            }
        }
    }
}

/**
 * With canBypass, the listener is skipped while the tag equals ListenerBypass, which
 * setCheckedSilently sets temporarily; with canBypass false, every change reaches the listener.
 */
fun CompoundButton.checkedChangeListener(
    canBypass: Boolean = true,
    listener: (CompoundButton, Boolean) -> Unit,
) {
    if (canBypass) {
        // Skipped while the button is tagged by setCheckedSilently
        setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.tag != ListenerBypass) listener(buttonView, isChecked)
        }
    } else {
        setOnCheckedChangeListener { buttonView, isChecked ->
            listener(buttonView, isChecked)
        }
    }
}

/**
 * Relies on setChecked calling the listener synchronously, so the change is skipped and the old
 * tag is restored before this returns. Listeners installed with canBypass false still fire.
 */
fun CompoundButton.setCheckedSilently(isChecked: Boolean) {
    val oldTag = tag
    tag = ListenerBypass
    this.isChecked = isChecked
    tag = oldTag
}

/**
 * The flag is shared by the mediator's source, so exactly one value is dropped: the first one
 * delivered after the result becomes active, which may be a value the source already held.
 */
fun <T> LiveData<T>.ignoreFirst(): LiveData<T> {
    val result = MediatorLiveData<T>()
    var isFirst = true
    result.addSource(this) {
        if (isFirst) {
            isFirst = false
        } else {
            result.value = it
        }
    }
    return result
}

/**
 * Treats the receiver as epoch milliseconds and formats it in the default time zone with English
 * month names.
 */
fun Long.getFormattedDate(pattern: String = "dd/MM/yyyy"): String {
    return SimpleDateFormat(pattern, Locale.ENGLISH).format(this)
}

/**
 * For Animation
 *
 * if offset is 1 , then full 180 degree
 * if offset is 0 , then angle will be 0
 */
fun View.rotateWithOffset(offset: Float) {
    // For example, an offset of 0.5 gives 90 degrees.
    this.rotation = offset * 180
}

/**
 * The animator runs from the view's current laid-out height to its measured height, writing each
 * frame into layoutParams.height; when it ends, the height stays a fixed pixel value rather than
 * wrap-content.
 */
fun View.expand() {
    val v = this
    v.layoutParams.height = 0
    v.visibility = View.VISIBLE
    v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val valueAnimator = ValueAnimator.ofInt(v.height, v.measuredHeight)
    valueAnimator.addUpdateListener {
        v.layoutParams.height = it.animatedValue as Int
        v.requestLayout()
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = EXPAND_ANIM_DURATION
    valueAnimator.start()
}

fun View.collapse() {
    val v = this
    // Shrinks the height to 0, then sets GONE when the animation ends so the view stops taking
    // layout space.
    val valueAnimator = ValueAnimator.ofInt(v.height, 0)
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener {
        v.layoutParams.height = it.animatedValue as Int
        v.requestLayout()
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            v.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = EXPAND_ANIM_DURATION
    valueAnimator.start()
}

fun View.setAnim(isExpand: Boolean) {
    if (isExpand) expand() else collapse()
}

/**
 * Rotates to an absolute 180 or 0 degrees, so repeated calls with the same state do not add up.
 */
fun ImageView.rotateArrow(isExpand: Boolean) {
    clearAnimation()
    this.animate().setDuration(EXPAND_ANIM_DURATION).rotation(if (isExpand) 180f else 0f).start()
}

/**
 * Lowercasing first means only the first character ends up capitalised, for example "hELLO wORLD"
 * becomes "Hello world".
 */
fun String.getTitleCase() = lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Dots are removed and the first three digits kept: "1.2.3" gives 123 and "1.10.2" gives 110.
 * Non-numeric input throws NumberFormatException.
 */
fun String.toThreeDigitsVersion(): Int {
    return this.replace(".", "").take(3).toInt()
}

/**
 * Milliseconds shared by expand, collapse and rotateArrow, so the arrow turns in step with the
 * panel.
 */
const val EXPAND_ANIM_DURATION = 200L
