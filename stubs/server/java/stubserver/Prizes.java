// Stand-in of the app's backend: prizes, share posts, participation and win records, coupons.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class Prizes extends Endpoints {

    Prizes(Api api) {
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
