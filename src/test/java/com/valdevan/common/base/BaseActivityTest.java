/*
 * Tests, under Robolectric, how BaseActivity reacts to its view model's LiveData. The loading and
 * loadingText values drive a LoadingPopupView that is attached to the window's decor view. The
 * requestStatus value switches the placeholder between the loading, content, error, empty and
 * network-error states. The layout inflater goes through SkinInflaterFactory. Two screens are
 * used: MeActivity with its MeViewModel, and StatesActivity, declared here, which supplies a
 * layout, names its placeholder-controlled view and counts refresh calls. Each test builds its own
 * activity with setup(), so the observers are registered before any value is set, and each test
 * ends by destroying the ARouter instance.
 */
package com.valdevan.common.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valdevan.common.http.HttpStatus;
import com.valdevan.common.utils.skin.loader.SkinInflaterFactory;
import com.valdevan.common.utils.skin.utils.SkinResourcesUtils;
import com.valdevan.m_common.R;
import com.valdevan.m_common.databinding.ComWidgetReplyBinding;
import com.valdevan.m_me.ui.activity.MeActivity;
import com.valdevan.m_me.vm.MeViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading popup, the placeholder states and the skin factory of BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen with a placeholder view: the base class's caller for the states. */
    public static class StatesActivity extends BaseActivity<StatesViewModel, ComWidgetReplyBinding> {
        /**
         * Counts calls to refresh(), which the state view's action text triggers on click; the
         * states test expects 1 after the error retry and 2 after the empty refresh.
         */
        int refreshed;

        @Override
        protected int getLayoutId() {
            return R.layout.com_widget_reply;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
        }

        @Override
        protected View getLoadingLayoutView() {
            // The view the base class hides or shows by request status; it stays GONE until
            // SUCCESS arrives.
            return binding.replyFbl;
        }

        @Override
        protected void refresh() {
            refreshed++;
        }
    }

    public static class StatesViewModel extends BaseViewModel<Void> {
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Checks only the direct children of the decor view and returns the first LoadingPopupView it
     * finds. It returns null when none is attached, which is how the tests tell that the popup is
     * not showing.
     */
    static LoadingPopupView loadingPopup(View decor) {
        ViewGroup group = (ViewGroup) decor;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof LoadingPopupView) return (LoadingPopupView) group.getChildAt(i);
        }
        return null;
    }

    static TextView stateText(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void loadingShowsTheSpinnerPopupWithItsTitle() {
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        MeViewModel vm = new ViewModelProvider(activity).get(MeViewModel.class);
        View decor = activity.getWindow().getDecorView();
        // Text sent before loading ever showed the popup is dropped.
        vm.loadingText.setValue("稍候");
        assertNull(loadingPopup(decor));

        // Order matters: loading must be true first, so that the popup exists and is attached, and
        // only then does the new text reach its title.
        vm.loading.setValue(true);
        vm.loadingText.setValue("提交中");
        LoadingPopupView popup = loadingPopup(decor);
        assertNotNull(popup);
        // Walks child 0, then child 0, then child 1 of the popup. This ties the test to the
        // popup's inner layout and takes that third view as the title TextView.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) popup.getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals("提交中", title.getText().toString());

        vm.loading.setValue(false);
        // Turning loading off detaches the popup from the decor view, so its parent becomes null;
        // the popup is not merely hidden.
        assertNull(popup.getParent());
        // Shown again, the same popup comes back without the old title.
        vm.loading.setValue(true);
        // assertSame shows that the same popup instance is kept and re-attached, so the title held
        // from before is the very view whose visibility is checked.
        assertSame(popup, loadingPopup(decor));
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void placeholderStatesFollowRequestStatus() {
        StatesActivity activity = Robolectric.buildActivity(StatesActivity.class).setup().get();
        StatesViewModel vm = new ViewModelProvider(activity).get(StatesViewModel.class);
        View root = activity.getWindow().getDecorView();
        View page = activity.findViewById(R.id.replyFbl);
        View todo = root.findViewById(R.id.stateTodoTv);
        ImageView image = root.findViewById(R.id.stateIv);
        // Before any status is set, the content is hidden and the loading layout is shown, so the
        // screen starts in the loading state.
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.loadingLl).getVisibility());

        vm.requestStatus.setValue(HttpStatus.SUCCESS);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.loadingLl).getVisibility());

        vm.requestStatus.setValue(HttpStatus.ERROR);
        assertEquals(View.GONE, page.getVisibility());
        // The Robolectric drawable shadow reports which mipmap resource the image was created
        // from, which is how each state's picture is identified.
        assertEquals(R.mipmap.com_request_error, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("重试", stateText(root, R.id.stateTodoTv).getText().toString());
        // The action text calls back into StatesActivity.refresh(), raising the count from 0 to 1.
        todo.performClick();
        assertEquals(1, activity.refreshed);

        vm.requestStatus.setValue(HttpStatus.EMPTY);
        assertEquals(R.mipmap.com_request_empty, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("暂无数据~", stateText(root, R.id.stateMsgTv).getText().toString());
        assertEquals("刷新", stateText(root, R.id.stateTodoTv).getText().toString());
        todo.performClick();
        assertEquals(2, activity.refreshed);

        // The activity gives the network error no retry.
        vm.requestStatus.setValue(HttpStatus.NETWORK_ERROR);
        // A network error reuses the error image; only the action is dropped.
        assertEquals(R.mipmap.com_request_error, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, todo.getVisibility());

        // LOADING brings the loading layout back and hides the state layout.
        vm.requestStatus.setValue(HttpStatus.LOADING);
        assertEquals(View.VISIBLE, root.findViewById(R.id.loadingLl).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.stateLl).getVisibility());
    }

    @Test
    public void screensInflateThroughTheSkinFactoryWithAppCompatWidgets() {
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        // The factory installed as Factory2 on the activity's inflater is the skin factory, so
        // every screen inflation passes through it.
        assertTrue(activity.getLayoutInflater().getFactory2() instanceof SkinInflaterFactory);
        // Inflating through this inflater yields an AppCompatEditText for remarkEt.
        View remark = activity.getLayoutInflater().inflate(R.layout.com_widget_remark, null);
        assertTrue(remark.findViewById(R.id.remarkEt) instanceof AppCompatEditText);

        // The theme has a colorPrimaryDark, but the skin leaves the status bar to ImmersionBar.
        int statusBar = activity.getWindow().getStatusBarColor();
        // Precondition for the check below: if the status bar already had colorPrimaryDark, an
        // unchanged color would prove nothing.
        assertNotEquals(statusBar, SkinResourcesUtils.getColorPrimaryDark());
        activity.changeStatusColor();
        // changeStatusColor leaves the window's status bar color exactly as it was.
        assertEquals(statusBar, activity.getWindow().getStatusBarColor());
    }
}
