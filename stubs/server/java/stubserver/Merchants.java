// Stand-in of the app's backend: merchants, their albums, reviews and payments.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class Merchants extends Endpoints {

    Merchants(Api api) {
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
