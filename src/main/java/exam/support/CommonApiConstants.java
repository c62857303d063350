package exam.support;

public final class CommonApiConstants
{
    /**
     * Key, builder and descriptor are created together in this order, since the descriptor takes
     * the first two.
     */
    public static final ApiDescriptor.ClientKey<CommonClient> KEY_FACTORY;
    public static final ApiDescriptor.ClientBuilder<CommonClient, ApiDescriptor.Options.NoOptions> CLIENT_BUILDER;
    public static final ApiDescriptor<ApiDescriptor.Options.NoOptions> API;
    public static final StatusTaskFactory SERVICE;
    
    static {
        KEY_FACTORY = new ApiDescriptor.ClientKey<>();
        CLIENT_BUILDER = new CommonClientBuilder();
        API = new ApiDescriptor<>("Common.API", CommonApiConstants.CLIENT_BUILDER, CommonApiConstants.KEY_FACTORY);
        SERVICE = new StatusTaskFactory();
    }
}
