/*
 * Tests that GetVersionViewModel puts the version-check result into its LiveData as a DataWrapper:
 * parsed data on success, an error carrying the server's message on an API error code, and a
 * request-fault error when the server cannot be reached. The test points the static check URL at a
 * MockWebServer and restores it in tearDown. setUp swaps in an ArchTaskExecutor that runs work
 * immediately and reports every thread as main.
 */
package com.valdevan.common.utils.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdevan.common.TestWait;
import com.valdevan.common.config.Constant;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetVersionViewModelTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Keeps the original static URL so tearDown can put it back after the test overwrites it.
     */
    private final String checkUrl = Constant.PGY_VERSION_CHECK_URL;

    @Before
    public void setUp() {
        // Retrofit answers on its own thread off a device; let LiveData take the value there.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            // Reporting true lets LiveData accept a value set from Retrofit's callback thread
            // without failing its main-thread check.
            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // A null delegate restores the default executor, so later tests get the normal threading
        // behaviour.
        ArchTaskExecutor.getInstance().setDelegate(null);
        Constant.PGY_VERSION_CHECK_URL = checkUrl;
        server.shutdown();
        ARouter.getInstance().destroy();
    }

    /**
     * Clears the LiveData first so the wait can tell this call's answer apart from the previous
     * one.
     */
    private static DataWrapper<AppVersionInfoEntity> check(GetVersionViewModel vm) throws Exception {
        vm.getVersionMutableLiveData().setValue(null);
        vm.getAppVersion();
        return TestWait.until(() -> vm.getVersionMutableLiveData().getValue());
    }

    @Test
    public void postsVersionDataOrError() throws Exception {
        // Responses are served in the order queued: a success body first, then an error with code
        // 1021.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"buildHaveNewVersion\":true,\"buildVersion\":\"1.1.0\",\"downloadURL\":\"http://localhost/a.apk\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":1021,\"message\":\"_api_key not found\"}"));
        // Requests now go to the mock server's base URL, under which the view model calls
        // apiv2/app/check.
        Constant.PGY_VERSION_CHECK_URL = server.url("/").toString();
        GetVersionViewModel vm = new GetVersionViewModel(RuntimeEnvironment.getApplication());

        DataWrapper<AppVersionInfoEntity> answer = check(vm);
        assertNull(answer.getErrorObject());
        assertTrue(answer.getData().getData().isBuildHaveNewVersion());
        assertEquals("1.1.0", answer.getData().getData().getBuildVersion());
        // The first recorded request is a form POST carrying the debug API key and the debug app
        // key.
        RecordedRequest request = server.takeRequest();
        assertEquals("/apiv2/app/check", request.getPath());
        assertEquals("_api_key=" + Constant.PGY_API_KEY_DEBUG + "&appKey=" + Constant.PGY_APP_KEY_DEBUG,
                request.getBody().readUtf8());

        answer = check(vm);
        assertNull(answer.getData());
        assertEquals("_api_key not found", answer.getErrorObject().getMessage());

        // Once the server is shut down, the third call cannot connect, and the error message is "
        // request fault", including its leading space.
        server.shutdown();
        answer = check(vm);
        assertNull(answer.getData());
        assertEquals(" request fault", answer.getErrorObject().getMessage());
    }
}
