// Stand-in of the app's backend: the user centre: profile, passwords, addresses, messages.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class UserCentre extends Endpoints {

    UserCentre(Api api) {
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
