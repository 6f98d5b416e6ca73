/*
 * Maps the app's data-binding layouts to their binding classes for the androidx data binding
 * runtime. layoutIds turns each R.layout id into a case number from 1 to 30. getLayoutId uses
 * those numbers with LAYOUT_NAMES to map a root view tag back to a layout id, and getDataBinder
 * switches on the same numbers to check the tag and build the binding. Three tables must stay
 * aligned: the layoutIds values, the LAYOUT_NAMES positions and the switch cases. Adding a layout
 * therefore takes a new put, a name at the matching index and a new case. Layouts missing from
 * layoutIds get null from getDataBinder and 0 from getLayoutId.
 */
package com.melbeto.phonecleaner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import core.common.text.util.StringUtil;
import app.ui.binding.AppListBindingImpl;
import app.ui.binding.AdsBindingImpl;
import app.ui.binding.ScanBindingImpl;
import app.ui.binding.PermissionBindingImpl;
import app.ui.binding.PasswordBindingImpl;
import app.ui.binding.CleanBindingImpl;
import app.ui.binding.RateDialogBindingImpl;
import app.ui.binding.VirusScanBinding;
import app.ui.binding.BatterySaverActivityBinding;
import app.ui.binding.RemoveAdsBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.CpuCoolerActivityBinding;
import app.ui.binding.AppLockListBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.AppLockItemBinding;
import app.ui.binding.ScanScreenBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.CleanScreenBinding;
import app.ui.binding.FolderItemBinding;
import app.ui.binding.FileScanBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.BatteryBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.ResultBinding;
import app.ui.binding.VirusActivityBinding;
import app.ui.binding.CpuCoolingBinding;
import app.ui.binding.BatterySaverBinding;
import app.ui.binding.PatternLockBinding;
import app.ui.binding.TemperatureBinding;
import app.ui.binding.MainPhoneBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, since every table is static, so all instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The key is an R.layout id and the value is its case number. SparseIntArray.get returns 0 for
     * an absent key, so 0 is never used as a case number and lookups test for a value above 0. The
     * capacity of 30 equals the number of entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(30);

    static {
        // Case 1 pairs with LAYOUT_NAMES[0]. Each value here must be its layout name's index plus
        // one: value 5, for example, reads LAYOUT_NAMES[4], which is activity_main.
        layoutIds.put(R.layout.activity_app_lock, 1);

        layoutIds.put(R.layout.activity_app_manager, 2);

        layoutIds.put(R.layout.activity_battery_save, 3);

        layoutIds.put(R.layout.activity_cpu_cooler, 4);

        layoutIds.put(R.layout.activity_main, 5);

        layoutIds.put(R.layout.activity_phone_booster, 6);

        layoutIds.put(R.layout.activity_phone_clean, 7);

        layoutIds.put(R.layout.activity_scan_large_file, 8);

        layoutIds.put(R.layout.activity_splash, 9);

        layoutIds.put(R.layout.activity_tutorial, 10);

        layoutIds.put(R.layout.activity_virus, 11);

        // battery_saver takes 12 and layout_battery_save takes 22; the two similar names are
        // separate entries with separate cases.
        layoutIds.put(R.layout.battery_saver, 12);

        // Three layouts share the cpu_cooler stem: activity_cpu_cooler is 4, cpu_cooler is 13 and
        // layout_cpu_cooler is 24, and each has its own binding class.
        layoutIds.put(R.layout.cpu_cooler, 13);

        layoutIds.put(R.layout.dialog_exit_app, 14);

        layoutIds.put(R.layout.dialog_permission_app_lock, 15);

        layoutIds.put(R.layout.dialog_rate, 16);

        layoutIds.put(R.layout.dialog_remove_ads, 17);

        layoutIds.put(R.layout.fragment_security, 18);

        layoutIds.put(R.layout.item_app_lock, 19);

        layoutIds.put(R.layout.item_file_scan, 20);

        layoutIds.put(R.layout.item_header_scan, 21);

        layoutIds.put(R.layout.layout_battery_save, 22);

        layoutIds.put(R.layout.layout_complete, 23);

        layoutIds.put(R.layout.layout_cpu_cooler, 24);

        layoutIds.put(R.layout.layout_lock, 25);

        layoutIds.put(R.layout.layout_phone, 26);

        // layout_phone_clean is 27 and activity_phone_clean is 7; they are separate entries with
        // separate bindings.
        layoutIds.put(R.layout.layout_phone_clean, 27);

        layoutIds.put(R.layout.layout_set_password, 28);

        layoutIds.put(R.layout.layout_virus, 29);

        // 30 is the last case number and also the length of LAYOUT_NAMES. A further layout would
        // take 31, a 31st name and a case 31.
        layoutIds.put(R.layout.popup_lock_app, 30);
    }

    /** Layout names by case number (1 to 30), in the order of layoutIds. */
    private static final String[] LAYOUT_NAMES = {"activity_app_lock", "activity_app_manager",
            "activity_battery_save", "activity_cpu_cooler", "activity_main", "activity_phone_booster",
            "activity_phone_clean", "activity_scan_large_file", "activity_splash", "activity_tutorial",
            "activity_virus", "battery_saver", "cpu_cooler", "dialog_exit_app", "dialog_permission_app_lock",
            "dialog_rate", "dialog_remove_ads", "fragment_security", "item_app_lock", "item_file_scan",
            "item_header_scan", "layout_battery_save", "layout_complete", "layout_cpu_cooler", "layout_lock",
            "layout_phone", "layout_phone_clean", "layout_set_password", "layout_virus", "popup_lock_app"};

    /** The R.layout id of a root tag "layout/<name>_0", or 0 for a layout not handled here. */
    @Override
    public int getLayoutId(String tag) {
        // A null tag ends the loop at once, so the method returns 0. The loop visits entries in
        // ascending layout-id order, not case order. That does no harm, because each built tag
        // string is distinct and at most one can match.
        for (int i = 0; tag != null && i < layoutIds.size(); i++) {
            // For the tag "layout/activity_main_0", the entry with value 5 builds "layout/" +
            // LAYOUT_NAMES[4] + "_0". That matches, so the key R.layout.activity_main is returned.
            // A tag with any other suffix, such as _1, matches no entry.
            if (tag.equals("layout/" + LAYOUT_NAMES[layoutIds.valueAt(i) - 1] + "_0")) {
                // keyAt(i) is the R.layout id stored with the case number just matched.
                return layoutIds.keyAt(i);
            }
        }
        // 0 signals no match, the same value SparseIntArray.get gives for an unknown key.
        return 0;
    }

    /** The layouts bind no variables by BR id, so only the id 0 ("_all") has a name. */
    @Override
    public String convertBrIdToString(int id) {
        // Every id other than 0 returns null.
        return id == 0 ? "_all" : null;
    }

    /**
     * Returns a new one-element list holding the base-adapters mapper from the data binding
     * library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new mapper instance is created on every call; nothing is cached.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up the case number and requires the view to carry a tag. It then checks that the tag
     * is exactly "layout/<name>_0" for that case before constructing that case's binding class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutId is an R.layout id; an id that was not put in the static block gives 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // With a value of 0 the tag check is skipped and the method returns null, so layouts this
        // mapper does not know are never rejected.
        if (localizedLayoutId > 0) {
            // The tag's type is not checked. For a tag that is not a String, equals returns false,
            // so the case throws IllegalArgumentException.
            Object tag = view.getTag();
            // A known layout whose root view has no tag throws RuntimeException before any case
            // runs.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag ending in _0. Any other tag for that layout
            // throws, with a message naming the layout and the tag received.
            switch (localizedLayoutId) {
                // activity_app_lock builds AppListBindingImpl. Binding class names here do not
                // follow the layout names, so trace a layout through this switch rather than by
                // name.
                case 1: {
                    if ("layout/activity_app_lock_0".equals(tag)) {
                        return new AppListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_app_lock is invalid. Received: ", tag));
                }
                // activity_app_manager builds CleanBindingImpl, not CleanScreenBinding, which
                // belongs to activity_phone_clean in case 7.
                case 2: {
                    if ("layout/activity_app_manager_0".equals(tag)) {
                        return new CleanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_app_manager is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/activity_battery_save_0".equals(tag)) {
                        return new BatterySaverActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_battery_save is invalid. Received: ", tag));
                }
                // activity_cpu_cooler builds CpuCoolerActivityBinding; the other two cpu_cooler
                // layouts are handled in cases 13 and 24.
                case 4: {
                    if ("layout/activity_cpu_cooler_0".equals(tag)) {
                        return new CpuCoolerActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_cpu_cooler is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                // activity_phone_booster builds ScanScreenBinding; ScanBindingImpl belongs to
                // layout_phone_clean in case 27.
                case 6: {
                    if ("layout/activity_phone_booster_0".equals(tag)) {
                        return new ScanScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_phone_booster is invalid. Received: ", tag));
                }
                // activity_phone_clean builds CleanScreenBinding, while layout_phone_clean in case
                // 27 builds ScanBindingImpl.
                case 7: {
                    if ("layout/activity_phone_clean_0".equals(tag)) {
                        return new CleanScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_phone_clean is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/activity_scan_large_file_0".equals(tag)) {
                        return new FileScanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_scan_large_file is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_splash is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new TutorialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_tutorial is invalid. Received: ", tag));
                }
                // activity_virus uses VirusActivityBinding, while layout_virus, case 29, uses
                // VirusScanBinding.
                case 11: {
                    if ("layout/activity_virus_0".equals(tag)) {
                        return new VirusActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for activity_virus is invalid. Received: ", tag));
                }
                // battery_saver maps to BatterySaverBinding, while layout_battery_save, case 22, maps
                // to BatteryBinding; keep the two separate when editing.
                case 12: {
                    if ("layout/battery_saver_0".equals(tag)) {
                        return new BatterySaverBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for battery_saver is invalid. Received: ", tag));
                }
                // cpu_cooler builds TemperatureBinding; activity_cpu_cooler (case 4) and
                // layout_cpu_cooler (case 24) each build their own class.
                case 13: {
                    if ("layout/cpu_cooler_0".equals(tag)) {
                        return new TemperatureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for cpu_cooler is invalid. Received: ", tag));
                }
                // dialog_exit_app builds AdsBindingImpl, while dialog_remove_ads in case 17 builds
                // RemoveAdsBinding.
                case 14: {
                    if ("layout/dialog_exit_app_0".equals(tag)) {
                        return new AdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for dialog_exit_app is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/dialog_permission_app_lock_0".equals(tag)) {
                        return new PermissionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for dialog_permission_app_lock is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/dialog_rate_0".equals(tag)) {
                        return new RateDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for dialog_rate is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/dialog_remove_ads_0".equals(tag)) {
                        return new RemoveAdsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for dialog_remove_ads is invalid. Received: ", tag));
                }
                // fragment_security builds AppLockListBinding, while item_app_lock in case 19
                // builds AppLockItemBinding.
                case 18: {
                    if ("layout/fragment_security_0".equals(tag)) {
                        return new AppLockListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_security is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/item_app_lock_0".equals(tag)) {
                        return new AppLockItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for item_app_lock is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/item_file_scan_0".equals(tag)) {
                        return new FileItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for item_file_scan is invalid. Received: ", tag));
                }
                // item_header_scan builds FolderItemBinding, while item_file_scan in case 20
                // builds FileItemBinding.
                case 21: {
                    if ("layout/item_header_scan_0".equals(tag)) {
                        return new FolderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for item_header_scan is invalid. Received: ", tag));
                }
                case 22: {
                    if ("layout/layout_battery_save_0".equals(tag)) {
                        return new BatteryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_battery_save is invalid. Received: ", tag));
                }
                case 23: {
                    if ("layout/layout_complete_0".equals(tag)) {
                        return new ResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_complete is invalid. Received: ", tag));
                }
                case 24: {
                    if ("layout/layout_cpu_cooler_0".equals(tag)) {
                        return new CpuCoolingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_cpu_cooler is invalid. Received: ", tag));
                }
                // layout_lock builds PatternLockBinding, while popup_lock_app in case 30 builds
                // ChangePasswordBinding.
                case 25: {
                    if ("layout/layout_lock_0".equals(tag)) {
                        return new PatternLockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_lock is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/layout_phone_0".equals(tag)) {
                        return new MainPhoneBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_phone is invalid. Received: ", tag));
                }
                // layout_phone_clean builds ScanBindingImpl, a different class from the
                // CleanScreenBinding of activity_phone_clean in case 7.
                case 27: {
                    if ("layout/layout_phone_clean_0".equals(tag)) {
                        return new ScanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_phone_clean is invalid. Received: ", tag));
                }
                case 28: {
                    if ("layout/layout_set_password_0".equals(tag)) {
                        return new PasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_set_password is invalid. Received: ", tag));
                }
                case 29: {
                    if ("layout/layout_virus_0".equals(tag)) {
                        return new VirusScanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for layout_virus is invalid. Received: ", tag));
                }
                // This is the last case. Its number must match the last put in the static block
                // and the 30th LAYOUT_NAMES entry.
                case 30: {
                    if ("layout/popup_lock_app_0".equals(tag)) {
                        return new ChangePasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtil.concat("The tag for popup_lock_app is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for a layout id missing from layoutIds. Every case from 1 to 30 either
        // returns a binding or throws.
        return null;
    }

    /**
     * Returns null for a null or empty array. For a known layout it requires views[0] to have a
     * tag, throwing RuntimeException otherwise. Every path that does not throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot go out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: a result of 0 skips the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not inspected.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
