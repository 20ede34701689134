// Stand-in of the app's backend: one area of its endpoints.
package stubserver;

import com.alibaba.fastjson.JSONObject;

/** The endpoints of one area; handle answers null for a path that is not its own. */
abstract class Endpoints {

    final Api api;

    Endpoints(Api api) {
        this.api = api;
    }

    abstract JSONObject handle(StubServer.Request request);
}
