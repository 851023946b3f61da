/*
 * Response wrapper whose Data holds a list of PaymentPlatform entries under services.
 */
package net.velrotia.owner.vo;

import java.util.List;

import net.velrotia.owner.domain.PaymentPlatform;

public class PaymentPlatformListVO extends AbsVO<PaymentPlatformListVO.Data> {

    public static class Data {
        /**
         * Kept by reference, and getServices returns null until setServices runs.
         */
        private List<PaymentPlatform> services;

        public List<PaymentPlatform> getServices() {
            return services;
        }

        public void setServices(List<PaymentPlatform> services) {
            this.services = services;
        }
    }

}
