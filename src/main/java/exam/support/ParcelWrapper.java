package exam.support;

/**
 * Adds nothing beyond passing the controller to the superclass.
 */
public final class ParcelWrapper extends AbstractParcelWrapper {

   public ParcelWrapper(MeasurementUploadController controller) {
	   super(controller);
   }
}
