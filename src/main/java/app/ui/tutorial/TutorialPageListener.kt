package app.ui.tutorial

import androidx.viewpager2.widget.ViewPager2
import app.ads.AdViewUtils
import com.melbeto.phonecleaner.ui.tutorial.TutorialActivity

class TutorialPageListener(val activity: TutorialActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Hides the skip button every time this fires; value is unused.
     */
    override fun onPageSelected(value: Int) {
        AdViewUtils.hideView(activity.mBinding.skipButton)
    }
}
