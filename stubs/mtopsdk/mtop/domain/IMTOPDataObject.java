// Stand-in for the mtop client SDK (not served): marks a request or response data object.
package mtopsdk.mtop.domain;

public interface IMTOPDataObject {
}
