/*
 * Tests BaseFragment through ReplyFragment, which is added to a MeActivity's content frame. The
 * fragment's own view model, returned from initFragViewModel, drives the loading popup in the
 * activity's decor view and the placeholder states inside the fragment's layout. A detach and
 * attach returns the same inflated view with initView run once. The activity's MeViewModel can
 * adopt the fragment view model so that they share finish and fragDataShare. A view registered
 * with the skin factory is dropped when the fragment is removed. Each test gets a fresh resumed
 * activity and fragment from the field initializers.
 */
package com.valdevan.common.base;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valdevan.common.http.HttpStatus;
import com.valdevan.common.utils.skin.loader.SkinInflaterFactory;
import com.valdevan.m_common.R;
import com.valdevan.m_common.databinding.ComWidgetReplyBinding;
import com.valdevan.m_me.ui.activity.MeActivity;
import com.valdevan.m_me.vm.MeViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A BaseFragment subclass on the profile screen: the base class's caller. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class ReplyFragment extends BaseFragment<ReplyViewModel, ComWidgetReplyBinding> {
        /**
         * Counts calls to refresh() from the state view's action; the network-retry test expects
         * 1.
         */
        int refreshed;
        /**
         * Counts calls to initView; the detach and attach test expects it to stay at 1.
         */
        int initViews;

        @Override
        protected int getLayoutId() {
            return R.layout.com_widget_reply;
        }

        @Override
        protected ReplyViewModel initFragViewModel() {
            return new ReplyViewModel();
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            initViews++;
        }

        @Override
        protected View getLoadingLayoutView() {
            return binding.replyFbl;
        }

        @Override
        protected void refresh() {
            refreshed++;
        }
    }

    public static class ReplyViewModel extends BaseFragViewModel<Void> {
    }

    /**
     * JUnit creates a new instance for each test method, so these initializers give every test its
     * own already-resumed activity and an unattached fragment.
     */
    private final MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
    private final ReplyFragment fragment = new ReplyFragment();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private void add() {
        // commitNow runs the transaction synchronously, so the fragment's view and view model
        // exist as soon as add() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void fragmentViewModelFollowsTheActivityAndFinishesIt() {
        add();
        ReplyViewModel vm = fragment.getFragViewModel();
        // Right after the fragment is added, its view model reports LOADING.
        assertEquals(HttpStatus.LOADING, vm.requestStatus.getValue());
        View root = fragment.getView();
        // Detaching and then attaching tears down and recreates the fragment's view lifecycle. The
        // assertions below show the base class keeps the inflated root rather than inflating it
        // again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The binding is inflated once: the same root comes back, set up once.
        assertSame(root, fragment.getView());
        assertEquals(1, fragment.initViews);
        // The loading text still reaches the popup after the view came back.
        vm.loading.setValue(true);
        vm.loadingText.setValue("提交中");
        // The fragment's popup is looked up in the host activity's decor view, which is where it
        // is attached.
        LoadingPopupView popup = BaseActivityTest.loadingPopup(activity.getWindow().getDecorView());
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) popup.getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals("提交中", title.getText().toString());
        vm.loading.setValue(false);

        MeViewModel activityVm = new ViewModelProvider(activity).get(MeViewModel.class);
        // After addFragViewModel, the fragment view model holds the activity's own finish and
        // fragDataShare objects, as assertSame shows. This is why vm.finish() finishes the
        // activity.
        activityVm.addFragViewModel(vm);
        assertSame(activityVm.finish, vm.finish);
        assertSame(activityVm.fragDataShare, vm.fragDataShare);
        vm.finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingPopupAndPlaceholderStatesWithNetworkRetry() {
        add();
        ReplyViewModel vm = fragment.getFragViewModel();
        vm.loading.setValue(true);
        LoadingPopupView popup = BaseActivityTest.loadingPopup(activity.getWindow().getDecorView());
        assertNotNull(popup);
        vm.loading.setValue(false);
        assertNull(popup.getParent());

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.loadingLl).getVisibility());
        // Unlike StatesActivity in BaseActivityTest, this fragment keeps the action visible for
        // NETWORK_ERROR, and a click on it calls refresh().
        vm.requestStatus.setValue(HttpStatus.NETWORK_ERROR);
        View todo = root.findViewById(R.id.stateTodoTv);
        assertEquals(View.VISIBLE, todo.getVisibility());
        todo.performClick();
        assertEquals(1, fragment.refreshed);
        vm.requestStatus.setValue(HttpStatus.SUCCESS);
        assertEquals(View.VISIBLE, root.findViewById(R.id.replyFbl).getVisibility());
    }

    @Test
    public void aViewTheFragmentLeavesIsRemovedFromTheSkinFactory() {
        add();
        View view = fragment.getView().findViewById(R.id.replyFbl);
        // Registers the view's background attribute against a color resource; applySkin then sets
        // a ColorDrawable on it.
        fragment.dynamicAddView(view, "background", R.color.com_primary);
        SkinInflaterFactory factory = fragment.getSkinInflaterFactory();
        // The background is cleared first, so a ColorDrawable found after applySkin can only have
        // come from the factory.
        view.setBackground(null);
        factory.applySkin();
        assertTrue(view.getBackground() instanceof ColorDrawable);

        // After the fragment is removed, applySkin leaves the cleared background null, which shows
        // the view is no longer registered.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        view.setBackground(null);
        factory.applySkin();
        assertNull(view.getBackground());
        // The removed fragment no longer shows loading in the activity that goes on.
        fragment.getFragViewModel().loading.setValue(true);
        assertNull(BaseActivityTest.loadingPopup(activity.getWindow().getDecorView()));
    }
}
