package renvoria.lemihou.eventbus;

import renvoria.lemihou.bean.ProductBean;

/**
 * Carries the loaded product detail from the introduction page to the goods screen.
 */
public class EventGoods {
    private ProductBean productBean;

    public EventGoods(ProductBean productBean) {
        this.productBean = productBean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }
}
