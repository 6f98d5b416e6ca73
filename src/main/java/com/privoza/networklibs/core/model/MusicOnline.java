/*
 * Serializable audio item. Gson fills url, name, keyId and duration from the JSON keys, while the
 * remaining fields hold playback, loading, selection, download and trim state set by callers. Each
 * duration is rendered as a zero-padded minutes:seconds string.
 */
package com.privoza.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicOnline implements Serializable {
    @SerializedName("audio_url")
    private String url;
    @SerializedName("audio_name")
    private String name;
    @SerializedName("key_id")
    private String keyId;
    @SerializedName("duration")
    private int duration;
    /**
     * These trim bounds have no SerializedName, so Gson maps them by their field names.
     */
    private int durationStart;
    private int durationEnd;
    private boolean isAssetAudioFile;
    private boolean isPlayer;
    private boolean isLoading;
    private boolean isSelected;
    private boolean isDownload;

    /**
     * Asset files are looked up by name, and every other item is looked up by keyId.
     */
    public String getAudioFileName() {
        return isAssetAudioFile ? name : keyId;
    }

    public void setAssetAudioFile(boolean assetAudioFile) {
        isAssetAudioFile = assetAudioFile;
    }

    public boolean isAssetAudioFile() {
        return isAssetAudioFile;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDurationStart() {
        return durationStart;
    }

    public void setDurationStart(int start) {
        this.durationStart = start;
    }

    public int getDurationEnd() {
        return durationEnd;
    }

    public void setDurationEnd(int end) {
        this.durationEnd = end;
    }

    public enum DOT {
        START,
        END
    }

    /**
     * The value is split as seconds: 125 gives minute 2 and second 5, so the result is "02:05".
     * Zero or a negative value gives "00:00". Minutes are not capped at 59, so 3725 gives "62:05".
     */
    public String getDurationText() {
        int timeDuration = this.duration;
        if (timeDuration > 0) {
            int minute = timeDuration / 60;
            int second = timeDuration % 60;
            return (minute >= 10 ? minute : ("0" + minute)) + ":" + (second >= 10 ? second : ("0" + second));
        }
        return "00:00";
    }

    /**
     * Any dot other than START, null included, selects durationEnd. The chosen value is then
     * formatted exactly as in getDurationText().
     */
    public String getDurationText(DOT dot) {
        int timeDuration;
        if (dot == DOT.START) {
            timeDuration = this.durationStart;
        } else {
            timeDuration = this.durationEnd;
        }
        if (timeDuration > 0) {
            int minute = timeDuration / 60;
            int second = timeDuration % 60;
            return (minute >= 10 ? minute : ("0" + minute)) + ":" + (second >= 10 ? second : ("0" + second));
        }
        return "00:00";
    }

    /**
     * Only the three duration fields are printed; url, name and the flags are left out.
     */
    @Override
    public String toString() {
        return "MusicOnline{" +
                "duration=" + duration +
                ", durationStart=" + durationStart +
                ", durationEnd=" + durationEnd +
                '}';
    }
}
