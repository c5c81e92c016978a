// Stand-in for Google UMP's holder of the ConsentInformation.
package consent;

public final class ConsentProvider {
    private final ConsentInfo information = new ConsentInfo();

    public ConsentInfo getInformation() {
        return this.information;
    }
}
