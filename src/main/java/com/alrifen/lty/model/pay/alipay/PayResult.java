package com.alrifen.lty.model.pay.alipay;

import java.util.Map;

/**
 * The result map of PayTask.payV2; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
