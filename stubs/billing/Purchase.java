// Stand-in for the billing helper's purchase record.
package billing;

public class Purchase {
}
