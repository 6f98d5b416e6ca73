package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import kotlin.jvm.internal.Ref;

public final class CpuCoolerTemperatureRunnable implements Runnable {
    public final Ref.IntRef jumpTime;
    public final Ref.IntRef totalProgressTime;
    public final CPUCoolerActivity activity;

    @Override
    public final void run() {
        Ref.IntRef jump = this.jumpTime;
        Ref.IntRef total = this.totalProgressTime;
        CPUCoolerActivity cooler = this.activity;
        // Each run moves jump up by one and total down by one. If total.element was 45, the label shows
        // 44°C.
        jump.element++;
        total.element--;
        cooler.binding.mCpuCooler.tempText.setText(total.element + "°C");
    }

    public CpuCoolerTemperatureRunnable(Ref.IntRef jumpTime, Ref.IntRef totalProgressTime, CPUCoolerActivity activity) {
        super();
        this.jumpTime = jumpTime;
        this.totalProgressTime = totalProgressTime;
        this.activity = activity;
    }
}
