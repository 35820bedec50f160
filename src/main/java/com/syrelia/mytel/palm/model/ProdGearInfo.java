/*
 * Serializable bean for a product gear. It holds two float flow amounts, the starting total and
 * the step between gears, and nothing here computes with them.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

/**
 * 产品档位：从totalFlow起，每superposedFlow(M)叠加一次
 */
public class ProdGearInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private float totalFlow;// 档位起点流量(M)
    private float superposedFlow;// 该档位的叠加步长(M)

    public float getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(float totalFlow) {
        this.totalFlow = totalFlow;
    }

    public float getSuperposedFlow() {
        return superposedFlow;
    }

    public void setSuperposedFlow(float superposedFlow) {
        this.superposedFlow = superposedFlow;
    }
}
