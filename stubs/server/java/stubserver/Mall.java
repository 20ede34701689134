// Stand-in of the app's backend: the mall: products, collections, orders.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class Mall extends Endpoints {

    Mall(Api api) {
        super(api);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }
}
