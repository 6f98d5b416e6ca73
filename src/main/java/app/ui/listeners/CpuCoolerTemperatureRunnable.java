package app.ui.listeners;

import com.melbeto.phonecleaner.ui.CPUCoolerActivity;

import j.m.b.p_2;

public final class CpuCoolerTemperatureRunnable implements Runnable {
    public final p_2 jumpTime;
    public final p_2 totalProgressTime;
    public final CPUCoolerActivity activity;

    @Override
    public final void run() {
        p_2 jump = this.jumpTime;
        p_2 total = this.totalProgressTime;
        CPUCoolerActivity cooler = this.activity;
        // Each run moves jump up by one and total down by one. If total.o was 45, the label shows
        // 44°C.
        jump.o++;
        total.o--;
        cooler.binding.mCpuCooler.mTemperature.setText(total.o + "°C");
    }

    public CpuCoolerTemperatureRunnable(p_2 jumpTime, p_2 totalProgressTime, CPUCoolerActivity activity) {
        super();
        this.jumpTime = jumpTime;
        this.totalProgressTime = totalProgressTime;
        this.activity = activity;
    }
}
