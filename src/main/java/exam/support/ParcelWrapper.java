/*
 * Component that only passes its Host to the BaseComponent constructor.
 */
package exam.support;

public final class ParcelWrapper extends BaseComponent {

   public ParcelWrapper(Host controller) {
	   super(controller);
   }
}
