/*
 * Passcode entry screen. Digit, delete and cancel taps go to the presenter, which calls back
 * through EnterPasscodeView to fill indicators, enable or disable the buttons, and report success,
 * failure or close. The title comes from the feature key extra and falls back to the Overbooking
 * type when the extra is absent. A correct code returns RESULT_CODE_ENTERED to the caller. Both
 * circle bitmaps are drawn once in onCreate, and updateIndicatorStatus needs them to exist.
 */
package com.opentable.rallanix.ui.passcode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.ActivtiyEnterPasscodeBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.utils.ViewUtils

import kotlin.math.min

class EnterPasscodeActivity : MVPActivity<EnterPasscodePresenter>(), EnterPasscodeView {

    private lateinit var binding: ActivtiyEnterPasscodeBinding
    private lateinit var emptyCircleBitmap: Bitmap
    private lateinit var filledCircleBitmap: Bitmap
    private lateinit var screenTitleKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is used on the title line below.
        component.inject(this)

        binding = ActivtiyEnterPasscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenTitleKey = intent.getStringExtra(FEATURE_KEY_EXTRA) ?: EnterPasscodePresenter.FeatureTypes.Overbooking.stringType

        setPasscodeScreenTitle(presenter.getTitleFromKey(screenTitleKey, this))

        // Must run before any indicator update, because updateIndicatorStatus reads both lateinit
        // bitmaps.
        initBitmaps()

        initButtons()

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initBitmaps() {
        emptyCircleBitmap = createCircleBitmap(false)
        filledCircleBitmap = createCircleBitmap(true)
    }

    private fun initButtons() {
        val buttons = listOf(binding.btn0,
                binding.btn1,
                binding.btn2,
                binding.btn3,
                binding.btn4,
                binding.btn5,
                binding.btn6,
                binding.btn7,
                binding.btn8,
                binding.btn9
        )

        // The list runs from btn0 to btn9, so each button's index is the digit it sends.
        buttons.forEachIndexed { value, button ->
            button.setOnClickListener {
                presenter.onDigitClick(value)
            }
        }

        binding.btnDelete.setOnClickListener {
            presenter.onDeleteClick()
        }

        binding.btnCancel.setOnClickListener {
            presenter.onCancelClick()
        }
    }

    override fun updateIndicatorStatus(filledItems: Int) {
        val indicators = listOf(
            binding.imgCompleteIndicator1,
            binding.imgCompleteIndicator2,
            binding.imgCompleteIndicator3,
            binding.imgCompleteIndicator4
        )

        // Clamps the filled loop to the four indicators; for example, 6 filled items still fill
        // only indices 0 to 3.
        val max = min(filledItems, indicators.size)

        for (i in 0 until max) {
            indicators[i].setImageBitmap(filledCircleBitmap)
        }

        // Starts at filledItems, not max, so any count of four or more leaves this range empty; 2
        // fills indices 0 and 1 and empties 2 and 3.
        for (i in filledItems until indicators.size) {
            indicators[i].setImageBitmap(emptyCircleBitmap)
        }
    }

    override fun onSuccessCodeEntered() {
        setResult(RESULT_CODE_ENTERED)
        finish()
    }

    override fun onInvalidCodeEntered() {
        binding.tvFeatureProtected.run {
            // Hides the protected-feature text so the warning shown next takes its place.
            visibility = View.GONE
        }
        binding.tvWarning.run {
            visibility = View.VISIBLE
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // Also covers delete and cancel, so disabling locks every input on the screen.
        val buttons = listOf(binding.btn0,
                binding.btn1,
                binding.btn2,
                binding.btn3,
                binding.btn4,
                binding.btn5,
                binding.btn6,
                binding.btn7,
                binding.btn8,
                binding.btn9,
                binding.btnDelete,
                binding.btnCancel)

        buttons.forEach { button ->
            button.isEnabled = enabled
        }
    }

    private fun setPasscodeScreenTitle(currentVisibleTitle: String) {
        binding.toolbar.title = currentVisibleTitle
    }

    override fun closeView() {
        finish()
    }

    companion object {

        /**
         * Result code the caller checks to see that a correct passcode was entered.
         */
        const val RESULT_CODE_ENTERED = 100

        /**
         * Builds the launch intent; featureType selects the screen title.
         */
        fun startIntent(context: Context, featureType: String): Intent {
            return Intent(context, EnterPasscodeActivity::class.java).apply {
                putExtra(FEATURE_KEY_EXTRA, featureType)
            }
        }
    }

    private fun createCircleBitmap(isFilled: Boolean): Bitmap {
        // Square bitmap 16dp on each side; the circle is centred in it.
        val size = ViewUtils.dpToPx(16, resources).toFloat()
        val center = size / 2f

        val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        paint.run {
            isAntiAlias = true
            color = ContextCompat.getColor(this@EnterPasscodeActivity, R.color.blue)
            style =
                if (isFilled) Paint.Style.FILL
                else Paint.Style.STROKE
        }

        val strokeWidth = if (isFilled) 0f
        else ViewUtils.dpToPx(2, resources).toFloat()
        if (!isFilled) {
            paint.strokeWidth = strokeWidth
        }

        // Subtracting the stroke width keeps the outline, which is centred on the path, inside the
        // bitmap; for example, a 48px bitmap with a 6px stroke gets radius 21, and the outer edge
        // lands at 24.
        canvas.drawCircle(center, center, (size - strokeWidth) / 2f, paint)

        return bitmap
    }
}
