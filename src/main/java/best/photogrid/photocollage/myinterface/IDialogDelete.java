/*
 * Callback receiving the answer from a yes/no dialog, with one method per button.
 */
package best.photogrid.photocollage.myinterface;

public interface IDialogDelete {

    void OnNoClick();

    void OnYesClick();
}
