package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import kotlin.jvm.internal.Ref;

public final class CpuCoolerTemperatureRunnable implements Runnable {
    public final Ref.IntRef progress;
    public final Ref.IntRef temperature;
    public final CPUCoolerActivity activity;

    @Override
    public final void run() {
        CPUCoolerActivity cooler = this.activity;
        // Each run moves progress up by one and temperature down by one. If temperature.element was
        // 45, the label shows 44°C.
        progress.element++;
        temperature.element--;
        cooler.binding.mCpuCooler.tempText.setText(temperature.element + "°C");
    }

    public CpuCoolerTemperatureRunnable(Ref.IntRef progress, Ref.IntRef temperature, CPUCoolerActivity activity) {
        super();
        this.progress = progress;
        this.temperature = temperature;
        this.activity = activity;
    }
}
