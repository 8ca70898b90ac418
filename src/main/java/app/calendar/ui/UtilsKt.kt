/*
 * Top-level helpers for the UI: null defaults for Int, Long and Boolean, theme-styled snackbar
 * notifications, date and time text, link extraction, keyboard control, a confirmation dialog, and
 * share and navigation intents. Each date helper builds a new SimpleDateFormat per call, parses
 * into a Calendar and reads its month, day and hour fields. On a parse failure it returns
 * "Unknown" or an empty string instead of throwing. The ISO helpers parse as UTC and then move the
 * Calendar to the device zone, so the fields come out in local time. The only shared value is an
 * immutable regex, so call order does not matter.
 */
@file:JvmName("UtilsKt")

package app.calendar.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.util.PatternsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.onboarding.ViewDrawableCallback
import app.onboarding.widget.Snackbars
import com.branelor.granbyma.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Uses structural equality, so two nulls count as equal and give false.
 */
infix fun <T> T?.notEqual(other: T?): Boolean = this != other

/**
 * Null is treated as 0, so both null and 0 give true.
 */
fun Int?.isZeroOrNull() = this.orZero() == 0

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * A missing value counts as true, unlike orFalse.
 */
fun Boolean?.orTrue(): Boolean = this ?: true

fun Int?.orZero() = this ?: 0

/**
 * Null becomes 0, so only values strictly above zero pass.
 */
fun Int?.isPositiveInt() = this.orZero() > 0

fun Long?.isPositiveLong(): Boolean = this.orZero() > 0L

fun Long?.orZero(): Long = this ?: 0L

fun View.showNotification(
  @StringRes message: Int,
  isError: Boolean = false,
  showAction: Boolean = false,
  buttonCallback: () -> Unit = {}
) {
  // The action button is only shown when requested
  val callback = if (showAction) buttonCallback else null
  // The error flag chooses both the icon and the theme colour pair, colorError with colorOnError
  // or colorSuccess with colorOnSuccess. If forContainer returns null, nothing is shown.
  Snackbars.forContainer(
    this,
    resources.getString(message),
    action = callback?.let { View.OnClickListener { _ -> it() } },
    icon = if (isError) R.drawable.ic_error else R.drawable.ic_success,
    backGroundColor = context.getThemeColor(if (isError) R.attr.colorError else R.attr.colorSuccess),
    iconBackGroundColor = context.getThemeColor(
      if (isError) R.attr.colorOnError else R.attr.colorOnSuccess
    )
  )?.show()
}

/**
 * Same styling as the resource-id overload, but it takes text that is already resolved.
 */
fun View.showNotification(
  message: String,
  isError: Boolean = false,
  showAction: Boolean = false,
  buttonCallback: () -> Unit = {}
) {
  // The action button is only shown when requested
  val callback = if (showAction) buttonCallback else null
  Snackbars.forContainer(
    this,
    message,
    action = callback?.let { View.OnClickListener { _ -> it() } },
    icon = if (isError) R.drawable.ic_error else R.drawable.ic_success,
    backGroundColor = context.getThemeColor(if (isError) R.attr.colorError else R.attr.colorSuccess),
    iconBackGroundColor = context.getThemeColor(
      if (isError) R.attr.colorOnError else R.attr.colorOnSuccess
    )
  )?.show()
}

fun ImageView.applyLoopingAnimatedVectorDrawable(
  @DrawableRes drawable: Int
) {
  val animatedVectorDrawableCompat =
    AnimatedVectorDrawableCompat.create(context, drawable)
  animatedVectorDrawableCompat?.let {
    // The callback is registered before the drawable is set and started, so it receives the first
    // run's animation events along with this view.
    val handler = ViewDrawableCallback(it, this)
    it.registerAnimationCallback(handler)
  }
  // When create returns null, the image is cleared, the cast yields null and start is skipped.
  setImageDrawable(animatedVectorDrawableCompat)
  (this.drawable as Animatable?)?.start()
}

fun parseDateToCalendar(dateString: String?): Calendar? {
  return try {
    // Locale.US keeps digit and field parsing independent of the device locale. Parsing is lenient
    // by default, so a month of 13 rolls into the next year instead of failing.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val calendar = Calendar.getInstance()
    // Null input becomes "", which fails to parse and yields null.
    val date = sdf.parse(dateString.orEmpty())
    if (date != null) {
      calendar.time = date
      calendar
    } else null
  } catch (e: ParseException) {
    e.printStackTrace()
    null
  }
}

fun Context.createShareTextChooser(text: String?) {
  val intent = Intent(Intent.ACTION_SEND).apply {
    type = "text/plain"
    putExtra(Intent.EXTRA_TEXT, text)
  }
  startActivity(Intent.createChooser(intent, getString(R.string.share_intent_text)))
}

/**
 * Uses the system display density, not a context's, and truncates. For example, 10 dp at density
 * 2.625 gives 26.25, which becomes 26.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * requireActivity throws when the fragment is not attached, so call this only while it is
 * attached.
 */
fun Fragment.externalDirectory(): String =
  requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()

fun formatShortDate(dateString: String?): String {
  return try {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    sdf.parse(dateString.orEmpty())?.run {
      val calendar = Calendar.getInstance().apply { time = this@run }
      val dfs = DateFormatSymbols()
      // Calendar.MONTH is zero-based, so month field 2 picks shortMonths[2], the third month's
      // short name in the default locale.
      val month = dfs.shortMonths[calendar[Calendar.MONTH]]
      val day = calendar[Calendar.DAY_OF_MONTH]
      "%s %s".format(month, day)
    } ?: "Unknown"
  } catch (e: ParseException) {
    e.printStackTrace()
    "Unknown"
  }
}

fun formatDateTime12h(dateString: String?): String =
  SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).run {
    buildString {
      try {
        val calendar = Calendar.getInstance()
        val dt = parse(dateString.orEmpty())
        if (dt != null) {
          calendar.time = dt
          // Calendar.HOUR runs 0 to 11, so midnight and noon both read 0 and are shown as 12. For
          // example, 13:05 gives HOUR 1, MINUTE 05 and PM, producing "1:05PM" with no space.
          // Unparseable input leaves the builder empty.
          append(if (calendar[Calendar.HOUR] == 0) "12" else calendar[Calendar.HOUR])
          append(":")
          append(String.format("%02d", calendar[Calendar.MINUTE]))
          append(if (calendar[Calendar.AM_PM] == Calendar.PM) "PM" else "AM")
        }
      } catch (e: ParseException) {
        e.printStackTrace()
      }
    }
  }

fun String.getISO8601FormattedDate(showYear: Boolean = false): String =
  try {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
    val date = sdf.parse(this)
    val calendar = Calendar.getInstance().apply {
      // Setting the zone after the time keeps the instant and recomputes the fields locally. For
      // example, 23:30 UTC in a zone at UTC+2 reads as 01:30 on the next day.
      date?.let { time = it }
      timeZone = TimeZone.getDefault()
    }
    val dfs = DateFormatSymbols()
    val month = dfs.shortMonths[calendar[Calendar.MONTH]]
    val day = calendar[Calendar.DAY_OF_MONTH]
    // Without showYear, the format has two placeholders and the extra year argument is ignored.
    val year = calendar[Calendar.YEAR]
    (if (showYear) "%s %s %s" else "%s %s").format(month, day, year)
  } catch (e: ParseException) {
    e.printStackTrace()
    "Unknown"
  }

/**
 * Works like the other 12-hour formatter but puts a space before AM or PM, for example "1:05 PM".
 * Input in another shape yields an empty string.
 */
fun String.getISO8601FormattedTime(): String =
  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }.run {
    buildString {
      try {
        val calendar = Calendar.getInstance().apply {
          timeZone = TimeZone.getDefault()
        }
        this@run.parse(this@getISO8601FormattedTime)?.let {
          calendar.time = it
          append(if (calendar[Calendar.HOUR] == 0) "12" else calendar[Calendar.HOUR])
          append(":")
          append(String.format("%02d", calendar[Calendar.MINUTE]))
          append(" ")
          append(if (calendar[Calendar.AM_PM] == Calendar.PM) "PM" else "AM")
        }
      } catch (_: ParseException) {
      }
    }
  }.format()

fun Date.getISOFormatTimeZone(): String =
  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }.format(this)

// A fraction's digits past the third, which SSSSSS would count as more milliseconds.
private val digitsPastMillis = Regex("(\\.\\d{3})\\d+")

fun String.getISOFormattedDateWithMillisecs(showYear: Boolean = false): String =
  try {
    // SSSSSS would read ".123456" as 123456 ms, so the fraction is cut to milliseconds first.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
    // For example, ".123456" becomes ".123", which SSSSSS then reads as 123 ms. Fractions of three
    // or fewer digits are left as they are.
    val date = sdf.parse(this.replace(digitsPastMillis, "\$1"))
    val calendar = Calendar.getInstance().apply {
      date?.let { time = it }
      timeZone = TimeZone.getDefault()
    }
    val dfs = DateFormatSymbols()
    val month = dfs.shortMonths[calendar[Calendar.MONTH]]
    val day = calendar[Calendar.DAY_OF_MONTH]
    val year = calendar[Calendar.YEAR]
    (if (showYear) "%s %s %s" else "%s %s").format(month, day, year)
  } catch (e: ParseException) {
    e.printStackTrace()
    "Unknown"
  }

fun String.getISOFormattedTimeWithMillisecs(): String =
  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }.run {
    buildString {
      try {
        val calendar = Calendar.getInstance().apply {
          timeZone = TimeZone.getDefault()
        }
        // The fraction is trimmed here for the same reason as in the date variant before parsing.
        this@run.parse(this@getISOFormattedTimeWithMillisecs.replace(digitsPastMillis, "\$1"))?.let {
          calendar.time = it
          append(if (calendar[Calendar.HOUR] == 0) "12" else calendar[Calendar.HOUR])
          append(":")
          append(String.format("%02d", calendar[Calendar.MINUTE]))
          append(" ")
          append(if (calendar[Calendar.AM_PM] == Calendar.PM) "PM" else "AM")
        }
      } catch (_: ParseException) {
      }
    }
  }.format()

// Returns the last match found in the text if it is a full match on its own, else an empty string
fun String?.extractLastMatch(): String {
  var lastMatch: String? = ""
  val matcher = PatternsCompat.WEB_URL.matcher(orEmpty())
  // Each find resumes after the previous match, so the loop ends holding only the last URL-like
  // run.
  while (matcher.find()) {
    lastMatch = matcher.group()
  }
  // The last match is tested again alone with matches(), which requires the whole string to fit
  // the web URL pattern.
  return if (lastMatch?.isNotEmpty() == true && PatternsCompat.WEB_URL.matcher(lastMatch).matches()) {
    lastMatch
  } else ""
}

// The link as a staff member's details show it: the web address it holds, or an empty string
fun formatLink(link: String?): String = link.extractLastMatch()

@ColorInt
fun Context.getThemeColor(@AttrRes code: Int): Int {
  val typedValue = TypedValue()
  // With resolveRefs set to true, an attribute that points to another resource is followed to its
  // final value.
  this.theme.resolveAttribute(code, typedValue, true)
  return typedValue.data
}

fun View.hideKeyboard(view: View? = null) {
  // Focus is cleared only on the passed view. The keyboard is closed through this view's window
  // token, so this view must be attached.
  view?.run {
    clearFocus()
  }
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
    hideSoftInputFromWindow(this@hideKeyboard.windowToken, 0)
  }
}

inline val View.isKeyboardVisible
  get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()).orFalse()

fun Context.openConfirmationDialog(
  @StringRes title: Int = R.string.title,
  @StringRes description: Int = R.string.message,
  acceptAction: () -> Unit = {},
  declineAction: () -> Unit = {},
  @StringRes positive: Int = R.string.accept_dialog,
  @StringRes negative: Int = R.string.decline_dialog
) {
  MaterialAlertDialogBuilder(this).apply {
    setTitle(resources.getString(title))
    // The message is passed as a resource id and the builder resolves it, while the title is
    // resolved through resources first.
    setMessage(description)
    // Each button runs its action when clicked. Dismissing the dialog with back or an outside
    // touch runs neither action.
    setNegativeButton(resources.getString(negative)) { _, _ ->
      declineAction()
    }
    setPositiveButton(resources.getString(positive)) { _, _ ->
      acceptAction()
    }
  }.show()
}

fun Context.openMapsWithNavigation(lat: String, lng: String) {
  try {
    // The coordinates are inserted exactly as given, so they must already be decimal text.
    with(String.format("google.navigation:q=%s,%s", lat, lng)) {
      with(Uri.parse(this)) {
        with(Intent(Intent.ACTION_VIEW, this))
        {
          // Restricting the intent to this one package makes startActivity throw
          // ActivityNotFoundException when that app is absent, and the catch turns that into a
          // toast.
          setPackage("com.google.android.apps.maps")
          startActivity(this)
        }
      }
    }
  } catch (e: ActivityNotFoundException) {
    Toast.makeText(this, getString(R.string.install_maps), Toast.LENGTH_LONG).show()
  }
}

inline val <T> T?.isNull: Boolean get() = this == null
