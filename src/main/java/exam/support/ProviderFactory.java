/*
 * Maps an integer type code to a freshly built Provider, and any code without a case gets a
 * DefaultProvider.
 */
package exam.support;

public class ProviderFactory {

    /**
     * Example: type 3 tries VersionedProvider(3); if that throws ProviderException it tries 4,
     * then 5, and finally returns FallbackProvider. Any other exception type is not caught and
     * leaves the method.
     */
    public static Provider createForType(int type) {
        switch (type) {
        case 1:
            return new ProviderOne();
        case 2:
            return new ProviderTwo();
        // a version that fails to load falls through to the next one, and finally to the fallback provider
        case 3:
            try {
                return new VersionedProvider(3);
            } catch (ProviderException e) {
                e.printStackTrace();
            }
        case 4:
            try {
                return new VersionedProvider(4);
            } catch (ProviderException e) {
                e.printStackTrace();
            }
        case 5:
            try {
                return new VersionedProvider(5);
            } catch (ProviderException e) {
                e.printStackTrace();
            }
        case 6:
            return new FallbackProvider();
        case 7:
            return new ProviderSeven();
        case 8:
            return new ProviderEight();
        case 9:
            return new ProviderNine();
        case 10:
            return new ProviderTen();
        case 11:
            return new ProviderEleven();
        default:
            return new DefaultProvider();
        }

    }

}
