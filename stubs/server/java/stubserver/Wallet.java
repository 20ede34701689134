// Stand-in of the app's backend: the wallet: balances, records, fans, bank card, withdrawals, points.
package stubserver;

import com.alibaba.fastjson.JSONObject;

class Wallet extends Endpoints {

    Wallet(Api api) {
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
