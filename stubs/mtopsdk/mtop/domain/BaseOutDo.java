// Stand-in for the mtop client SDK (not served): the response class that the client fills from the
// answer's envelope; each subclass holds the answer's "data" in its own typed field.
package mtopsdk.mtop.domain;

public abstract class BaseOutDo {

    public abstract Object getData();
}
