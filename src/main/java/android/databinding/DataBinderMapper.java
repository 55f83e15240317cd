package android.databinding;

import android.view.View;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.databinding.ActivityRechargeBinding;

/**
 * Stands in for the mapper the data-binding processor generates per app: the one binding layout
 * (activity_recharge) and the BR ids of its variables.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_recharge) {
            return ActivityRechargeBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/activity_recharge_0".equals(tag)) {
            return R.layout.activity_recharge;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{"_all", "model", "telephone"};
    }
}
