/*
 * Shows a five-star rating prompt whose touches all come back to onClick, since the init block
 * hands this dialog to attachTouchHandler for each star and the rate button. Tapping star N fills
 * stars 1 through N with ic_star and the rest with ic_star_rate, and stores a choice code in
 * selectedStars. The rate button then reads that code, dismisses the dialog and calls the
 * listener's onFeedback for code 1 or onRateStore for code 2. Until a star is tapped the code
 * stays 0 and the rate button does nothing.
 */
package app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ads.ui.ScaledDialog
import app.ads.setViewSize
import app.ads.setViewSizeDefaults
import app.ui.binding.RateDialogBinding
import com.melbeto.phonecleaner.R
import app.util.attachTouchHandler
import ui.listener.DialogClickListener

class RateDialog(activity: Activity) : ScaledDialog(activity), DialogClickListener {
    /**
     * Inflated once in init from the dialog's own context; every handler below reads its views.
     */
    lateinit var binding: RateDialogBinding
    init {
        binding = RateDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)


        // Each of these views reports its touches to onClick here; a view left out would never
        // change the rating.
        binding.star1Image.attachTouchHandler(this)
        binding.star2Image.attachTouchHandler(this)
        binding.star3Image.attachTouchHandler(this)
        binding.star4Image.attachTouchHandler(this)
        binding.star5Image.attachTouchHandler(this)
        binding.btnRate.attachTouchHandler(this)

        binding.dialogImage.setViewSize(780, 620)
        binding.star1Image.setViewSizeDefaults(110)
        binding.star2Image.setViewSizeDefaults(110)
        binding.star3Image.setViewSizeDefaults(110)
        binding.star4Image.setViewSizeDefaults(110)
        binding.star5Image.setViewSizeDefaults(110)
    }
    /**
     * Left null, a press of the rate button still dismisses the dialog but notifies nobody.
     */
    var listener: RateListener? = null
    // 1 after picking one to four stars (feedback), 2 after picking five stars (store rating)
    var selectedStars = 0
    /**
     * Branches on the touched view's id; a null view gives a null id and matches no branch. Later
     * taps overwrite earlier ones, so tapping star 5 and then star 2 leaves the code at 1.
     */
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.ic_star_1 -> {
                selectedStars = 1
                // Before the first star tap the button keeps its layout background; each tap sets
                // this same drawable.
                binding.btnRate.setBackgroundResource(R.drawable.bg_btn_remove_ads)
                binding.star1Image.setImageResource(R.drawable.ic_star)
                binding.star2Image.setImageResource(R.drawable.ic_star_rate)
                binding.star3Image.setImageResource(R.drawable.ic_star_rate)
                binding.star4Image.setImageResource(R.drawable.ic_star_rate)
                binding.star5Image.setImageResource(R.drawable.ic_star_rate)
            }
            R.id.ic_star_2 -> {
                selectedStars = 1
                binding.btnRate.setBackgroundResource(R.drawable.bg_btn_remove_ads)
                binding.star1Image.setImageResource(R.drawable.ic_star)
                binding.star2Image.setImageResource(R.drawable.ic_star)
                binding.star3Image.setImageResource(R.drawable.ic_star_rate)
                binding.star4Image.setImageResource(R.drawable.ic_star_rate)
                binding.star5Image.setImageResource(R.drawable.ic_star_rate)
            }
            R.id.ic_star_3 -> {
                selectedStars = 1
                binding.btnRate.setBackgroundResource(R.drawable.bg_btn_remove_ads)
                binding.star1Image.setImageResource(R.drawable.ic_star)
                binding.star2Image.setImageResource(R.drawable.ic_star)
                binding.star3Image.setImageResource(R.drawable.ic_star)
                binding.star4Image.setImageResource(R.drawable.ic_star_rate)
                binding.star5Image.setImageResource(R.drawable.ic_star_rate)
            }
            R.id.ic_star_4 -> {
                selectedStars = 1
                binding.btnRate.setBackgroundResource(R.drawable.bg_btn_remove_ads)
                binding.star1Image.setImageResource(R.drawable.ic_star)
                binding.star2Image.setImageResource(R.drawable.ic_star)
                binding.star3Image.setImageResource(R.drawable.ic_star)
                binding.star4Image.setImageResource(R.drawable.ic_star)
                binding.star5Image.setImageResource(R.drawable.ic_star_rate)
            }
            R.id.ic_star_5 -> {
                // Five stars is the only pick that yields code 2.
                selectedStars = 2
                binding.btnRate.setBackgroundResource(R.drawable.bg_btn_remove_ads)
                binding.star1Image.setImageResource(R.drawable.ic_star)
                binding.star2Image.setImageResource(R.drawable.ic_star)
                binding.star3Image.setImageResource(R.drawable.ic_star)
                binding.star4Image.setImageResource(R.drawable.ic_star)
                binding.star5Image.setImageResource(R.drawable.ic_star)
            }
            // Example: tap star 3, the code becomes 1, the dialog closes and then onFeedback runs.
            // With code 0 neither branch matches.
            R.id.btn_rate -> {
                if (selectedStars == 1) {
                    dismiss()
                    listener?.onFeedback()
                } else if (selectedStars == 2) {
                    dismiss()
                    listener?.onRateStore()
                }
            }
        }
    }
    /**
     * Both callbacks are abstract, so any listener must implement each even if one goes unused.
     */
    abstract class RateListener {
        abstract fun onRateStore()
        abstract fun onFeedback()
    }

}
