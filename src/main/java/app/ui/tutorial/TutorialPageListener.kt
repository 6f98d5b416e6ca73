package app.ui.tutorial

import androidx.viewpager2.widget.ViewPager2
import app.ads.AdViewUtils
import com.melbeto.phonecleaner.ui.tutorial.TutorialActivity

class TutorialPageListener(val activity: TutorialActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Hides the skip button once a page past the first is selected; the first page, selected when
     * the pager is first laid out, leaves it shown so that Skip can be tapped.
     */
    override fun onPageSelected(value: Int) {
        if (value > 0) AdViewUtils.hideView(activity.mBinding.skipButton)
    }
}
