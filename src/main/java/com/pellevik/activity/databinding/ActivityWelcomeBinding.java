/*
 * Shows the welcome image. The view model's observable imageUrl string is passed, together with
 * the image view, to WelcomeViewModel.showWelcomeImage whenever the view model or that string
 * changes. The dirty bits are 0x1 for a change inside imageUrl, 0x4 for a new view model and 0x8
 * for a full refresh, and executeBindings acts on mask 0xd, the OR of the three. One observable
 * slot, index 0, tracks imageUrl so that its changes reach onFieldChange.
 */
package com.pellevik.activity.databinding;

public class ActivityWelcomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; both views are reached through their binding tags, in
     * slots 0 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private com.pellevik.activity.view.activity.WelcomeActivity mActivity;
    private com.pellevik.activity.presenter.WelcomeViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument, 1, reserves one observable slot, which is used at index 0 for
        // imageUrl.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it falls inside mask 0xd.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.pellevik.activity.presenter.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setActivity(com.pellevik.activity.view.activity.WelcomeActivity Activity) {
        // Stores the activity without setting a dirty bit or requesting a rebind; setVariable has
        // no case for it.
        this.mActivity = Activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 40 is the id that setViewModel notifies with, and it is the only id accepted.
            case 40:
                setViewModel((com.pellevik.activity.presenter.WelcomeViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only registered slot, and it holds the view model's imageUrl.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableField reports when its value is set. Raising 0x1 and
            // returning true leads the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.presenter.WelcomeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {
            viewModelImageUrl = null;

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // Reads the field object itself, not its value, so that the field can be
                    // observed.
                    viewModelImageUrl = viewModel.imageUrl;
                }
                // Points slot 0 at the current imageUrl, or at nothing when it is null, so that
                // later sets on that field call onFieldChange with slot 0.
                updateRegistration(0, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: setting imageUrl makes onChangeViewModelImageUrl raise 0x1, and 0x1 & 0xd =
            // 0x1, so this runs with the new string. With no view model, null is passed as the
            // URL.
            com.pellevik.activity.presenter.WelcomeViewModel.showWelcomeImage(this.imageView, viewModelImageUrlGet);
        }
    }
    public static ActivityWelcomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }


}
