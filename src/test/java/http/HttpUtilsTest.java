/*
 * Checks that HttpUtils.INSTANCE.get hands a 404 answer to onFailure with its status code, and not
 * to onSuccess. Each callback appends to a shared string, and the main looper is idled until the
 * first call arrives.
 */
package http;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Test
    public void serverErrorReachesOnFailureOnly() {
        StringBuilder calls = new StringBuilder();
        HttpUtils.INSTANCE.get("http://apis.juhe.cn/no/such/query?key=x", new HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                calls.append("success ");
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                calls.append("failure ").append(code);
            }
        });
        Looping.idleUntil(() -> calls.length() > 0);
        assertEquals("failure 404", calls.toString());
    }
}
