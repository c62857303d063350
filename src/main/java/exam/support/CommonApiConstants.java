/*
 * Creates, once at class initialization, the client key, client builder and "Common.API"
 * descriptor for CommonClient, plus one shared StatusTaskFactory.
 */
package exam.support;

public final class CommonApiConstants
{
    public static final Api.ClientKey<CommonClient> CLIENT_KEY;
    public static final Api.ClientBuilder<CommonClient, Api.Options.NoOptions> CLIENT_BUILDER;
    public static final Api<Api.Options.NoOptions> API;
    public static final StatusTaskFactory SERVICE;
    
    static {
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new CommonClientBuilder();
        // CLIENT_KEY and CLIENT_BUILDER are assigned first because the Api constructor receives
        // them here.
        API = new Api<>("Common.API", CommonApiConstants.CLIENT_BUILDER, CommonApiConstants.CLIENT_KEY);
        SERVICE = new StatusTaskFactory();
    }
}
