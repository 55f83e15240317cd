/*
 * Connects the recharge screen's layout to a RechargeViewModel and a telephone string, in both
 * directions. The constructor pulls seven views out of the inflated layout and schedules a first
 * full bind. setModel and setTelephone each mark a dirty bit and request a rebind, and
 * executeBindings later writes into the views only the parts whose bits are set. Going the other
 * way, three InverseBindingListener fields copy text typed into the card number, card password and
 * validation code boxes back into the model's setters. Instances come from the static inflate and
 * bind helpers, and bind rejects a view whose tag does not belong to this layout.
 */
package com.jalnotix.clz.cailanzi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnotix.clz.cailanzi.BR;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.activity.RechargeViewModel;

public class ActivityRechargeBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is looked up by its view id, and it lands in slot 6 of the bindings array
     * that the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView telephoneText;
    @NonNull
    private final android.support.design.widget.TextInputEditText cardNumberEdit;
    @NonNull
    private final android.support.design.widget.TextInputEditText cardPasswordEdit;
    @NonNull
    private final android.support.design.widget.TextInputEditText validationCodeEdit;
    @NonNull
    private final android.widget.Button submitButton;
    /**
     * The toolbar is public for the screen to configure. No binding expression writes to it and
     * its tag is left alone.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private RechargeViewModel mModel;
    @Nullable
    private String mTelephone;
    // listeners
    private OnClickListenerImpl mModelOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cardNumberWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cardNumber
            //         is model.setCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdit);
            // localize variables for thread safety
            // model
            RechargeViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCardNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the card number watcher, applied to the password box and setCardPassword.
     */
    private android.databinding.InverseBindingListener cardPasswordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cardPassword
            //         is model.setCardPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cardPasswordEdit);
            // localize variables for thread safety
            // model
            RechargeViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCardPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the card number watcher, applied to the validation code box and
     * setValidationCode.
     */
    private android.databinding.InverseBindingListener validationCodeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.validationCode
            //         is model.setValidationCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(validationCodeEdit);
            // localize variables for thread safety
            // model
            RechargeViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setValidationCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End To Inverse Binding Event Handlers

    public ActivityRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding registers. That is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // Fills a 7-slot array from the layout. Slots 0 to 5 hold the root layout, the telephone
        // text, the three input boxes and the submit button; slot 6 holds the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.telephoneText = (android.widget.TextView) bindings[1];
        this.telephoneText.setTag(null);
        this.cardNumberEdit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.cardNumberEdit.setTag(null);
        this.cardPasswordEdit = (android.support.design.widget.TextInputEditText) bindings[3];
        this.cardPasswordEdit.setTag(null);
        this.validationCodeEdit = (android.support.design.widget.TextInputEditText) bindings[4];
        this.validationCodeEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[5];
        this.submitButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 only. Bit 0x4 is part of
        // both the 0x5 and the 0x6 masks, so the first pass still writes every view: with no model
        // yet, the boxes and telephone text get null, the button gets no listener, and the text
        // watchers are attached.
        invalidateAll();
    }

    /**
     * Forces a full rebind of every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already makes every section of
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. It returns false for ids this layout does not declare, so the
     * caller can tell the value was ignored. A value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((RechargeViewModel) variable);
        }
        else if (BR.telephone == variableId) {
            setTelephone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x1; the views are not touched here. The next executeBindings
     * rewrites the three boxes and the button listener from this model, and notifyPropertyChanged
     * tells observers of this binding.
     */
    public void setModel(@Nullable RechargeViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public RechargeViewModel getModel() {
        return mModel;
    }
    /**
     * Marks bit 0x2, which makes the next pass rewrite only the telephone text.
     */
    public void setTelephone(@Nullable String telephone) {
        this.mTelephone = telephone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.telephone);
        super.requestRebind();
    }
    @Nullable
    public String getTelephone() {
        return mTelephone;
    }

    /**
     * No fields are observed, so a change made inside the model, such as a watcher calling
     * setCardNumber, never schedules a rebind. Only setModel, setTelephone and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock. A bit set by a setter during this pass
     * therefore stays for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        RechargeViewModel model = mModel;
        // telephone
        String telephone = mTelephone;
        // model.cardNumber
        java.lang.String modelCardNumber = null;
        // model.onClickSubmit(android.widget.ButtonandroidVi...)
        android.view.View.OnClickListener modelOnClickListener = null;
        // model.validationCode
        java.lang.String modelValidationCode = null;
        // model.cardPassword
        java.lang.String modelCardPassword = null;

        // Bit 0x1 (model) or 0x4 (full rebind). After only setTelephone the flags are 0x2: 0x2 &
        // 0x5 is 0, so the model reads are skipped, while 0x2 & 0x6 is 0x2, so only the telephone
        // text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.cardNumber
                    modelCardNumber = model.getCardNumber();
                    // read model.validationCode
                    modelValidationCode = model.getValidationCode();
                    // read model.cardPassword
                    modelCardPassword = model.getCardPassword();
                }

                if (model != null) {
                    // read model.onClickSubmit(android.widget.ButtonandroidVi...)
                    if (mModelOnClickListener == null) {
                        mModelOnClickListener = new OnClickListenerImpl();
                    }
                    // This branch already requires a non-null model, so setValue returns the
                    // shared listener, now pointing at this model.
                    modelOnClickListener = mModelOnClickListener.setValue(model);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneText, telephone);
        }
        // With a null model the three boxes get null text and the submit button's listener is
        // cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, modelCardNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardPasswordEdit, modelCardPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validationCodeEdit, modelValidationCode);
            this.submitButton.setOnClickListener(modelOnClickListener);
        }
        // Watchers are attached only on a full rebind, not on each setModel. They read mModel each
        // time they fire, so they never need rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardPasswordWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.validationCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, validationCodeWatcher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RechargeViewModel value;
        public OnClickListenerImpl setValue(RechargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): telephone
        flag 2 (0x4L): null
        flag mapping end*/
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_recharge through DataBindingUtil. root and attachToRoot act as they do
        // in LayoutInflater.
        return android.databinding.DataBindingUtil.<ActivityRechargeBinding>inflate(inflater, com.jalnotix.clz.cailanzi.R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check in bind applies.
        return bind(inflater.inflate(com.jalnotix.clz.cailanzi.R.layout.activity_recharge, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException if the view does not carry this layout's tag, for example a view
        // inflated from another layout. The message includes the tag that was found.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
}
