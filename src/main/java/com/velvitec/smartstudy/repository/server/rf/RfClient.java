package com.velvitec.smartstudy.repository.server.rf;

import com.velvitec.smartstudy.repository.ApiClient;

/**
 * Gives the REST interface on the main server and holds the switches that keep the app's
 * checks in force (maintenance, subscription end date, single institute, single device,
 * screenshot protection). writeFile/writeADB switch the debug log file and log output.
 */
public class RfClient {

    public static final boolean isMaintenance = true;
    public static final boolean checkUserEndDate = true;
    public static final boolean validForSingleInstitute = true;
    public static final boolean singleDeviceId = true;
    public static final boolean restrictScreenShot = true;
    public static final boolean writeFile = false;
    public static final boolean writeADB = false;
    public static final String BOARDQUESTIONBANK = "api/BoardQuestionBank/";

    private static RfApi rfApi;

    public static RfApi getRfApi() {
        if (rfApi == null) {
            rfApi = ApiClient.getClient().create(RfApi.class);
        }
        return rfApi;
    }
}
