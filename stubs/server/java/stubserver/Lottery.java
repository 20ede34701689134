// Stand-in of the app's backend: the lottery rooms, rounds, purchases and draws.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class Lottery extends Endpoints {

    Lottery(Api api) {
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
